// The start: a stand-in for the game's launcher, and the child-first class loader that applies the mod's mixins.
package launcher;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher extends ClassLoader {
    private static final List<String> PARENT_FIRST = List.of("launcher.", "java.", "org.spongepowered.", "org.objectweb.", "org.slf4j.", "com.google.");
    private static Launcher game;
    private final IMixinTransformer transformer;

    private Launcher(IMixinTransformer transformer) {
        super(Launcher.class.getClassLoader());
        this.transformer = transformer;
    }

    public static void main(String[] args) throws Exception {
        if (game == null) {
            game = start();
        }
        game.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    @SuppressWarnings("unchecked")
    private static Launcher start() throws Exception {
        final Path root = Path.of(Launcher.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        final Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        // Only the first modId in mods.toml is found, where Forge loads each mod the file lists.
        modId.find();
        final String configs = new Manifest(Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))).getMainAttributes().getValue("MixinConfigs");

        MixinBootstrap.init();
        // The side is fixed as client, where a real launch detects it.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (final String config : configs.split(",")) {
            Mixins.addConfiguration(config.trim());
        }
        final Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        // Jumps straight to the DEFAULT phase, skipping the PREINIT and INIT phases of a normal
        // Mixin launch.
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        final Launcher loader = new Launcher(LauncherService.factory.createTransformer());

        final Object mod = loader.loadClass(modClass(root, modId.group(1))).getConstructor().newInstance();
        System.out.println("mod " + modId.group(1) + ": " + mod.getClass().getName());
        // Only the en_us language file is loaded, whatever language the game would select.
        final String language = Files.readString(root.resolve("assets/" + modId.group(1) + "/lang/en_us.json"));
        ((Map<String, String>) loader.loadClass("net.minecraft.network.chat.Component").getField("LANGUAGE").get(null)).putAll(new Gson().fromJson(language, Map.class));
        return loader;
    }

    // The class whose @Mod value is the mod id, read from the class files as Forge scans them.
    private static String modClass(Path root, String modId) throws IOException, ClassNotFoundException {
        try (Stream<Path> files = Files.walk(root)) {
            for (final Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                final ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream()
                        .anyMatch(annotation -> annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && List.of("value", modId).equals(annotation.values))) {
                    return node.name.replace('/', '.');
                }
            }
        }
        throw new ClassNotFoundException("No @Mod(\"" + modId + "\") class");
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (this.getClassLoadingLock(name)) {
            final Class<?> loaded = this.findLoadedClass(name);
            final URL url = loaded != null || PARENT_FIRST.stream().anyMatch(name::startsWith) ? null : this.getParent().getResource(name.replace('.', '/') + ".class");
            // The JDK's own classes come from the parent too.
            if (url == null || url.getProtocol().equals("jrt")) {
                return loaded != null ? loaded : super.loadClass(name, resolve);
            }
            try (InputStream in = url.openStream()) {
                final byte[] bytes = this.transformer.transformClassBytes(name, name, in.readAllBytes());
                return this.defineClass(name, bytes, 0, bytes.length);
            } catch (IOException ex) {
                throw new ClassNotFoundException(name, ex);
            }
        }
    }
}
