// Stand-in for Hermes' TagProvider.
package earth.terrarium.hermes.api;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class TagProvider {
    private final Map<String, Function<Map<String, String>, TagElement>> serializers = new HashMap<>();

    public void addSerializer(String tag, Function<Map<String, String>, TagElement> serializer) { this.serializers.put(tag, serializer); }

    public List<TagElement> parse(String text) {
        final Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader("<root>" + text + "</root>"))).getDocumentElement();
        } catch (Exception ex) {
            throw new IllegalArgumentException("Quest text is not well-formed", ex);
        }
        final List<TagElement> elements = new ArrayList<>();
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Child tags inside a matched tag are dropped here, unlike Hermes, whose elements hold
            // nested children.
            if (node instanceof Element tag && this.serializers.containsKey(tag.getTagName())) {
                final Map<String, String> parameters = new HashMap<>();
                for (int i = 0; i < tag.getAttributes().getLength(); i++) {
                    parameters.put(tag.getAttributes().item(i).getNodeName(), tag.getAttributes().item(i).getNodeValue());
                }
                elements.add(this.serializers.get(tag.getTagName()).apply(parameters));
            }
        }
        return elements;
    }
}
