// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() { return this.args == null ? this.text : String.format(LANGUAGE.getOrDefault(this.text, this.text), this.args); }

    @Override
    public String toString() { return this.getString(); }
}
