// Stand-in for Forge's Mixin service: a Java agent through which the real Mixin applies consentmod.mixins.json.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration("consentmod.mixins.json");
        // MixinEnvironment.gotoPhase is private, so reflection is used to step the environment
        // through INIT and then DEFAULT before the transformer is made, since the configuration is
        // only selected as phases are entered.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        IMixinTransformer mixins = ((MixinAgent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ reach Mixin here. Returning null tells the JVM
                // to keep the bytes unchanged, so mixins can target no other package, and a mixin
                // whose target has already loaded before this agent runs is not applied.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                return mixins.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
    }

    public String getName() {
        return "Forge stand-in";
    }

    public boolean isValid() {
        return true;
    }

    public IClassProvider getClassProvider() {
        return this;
    }

    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    public IClassTracker getClassTracker() {
        return null;
    }

    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    public InputStream getResourceAsStream(String name) {
        return ClassLoader.getSystemResourceAsStream(name);
    }

    @Deprecated
    public URL[] getClassPath() {
        return new URL[0];
    }

    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, false);
    }

    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
    }

    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    /**
     * Here runTransformers is ignored. The node is read straight from the class file on the system
     * class path, so callers get the bytes as compiled, without mixins or other transformations
     * applied.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    public IPropertyKey resolveKey(String name) {
        return new IPropertyKey() {};
    }

    public <T> T getProperty(IPropertyKey key) {
        return getProperty(key, null);
    }

    public void setProperty(IPropertyKey key, Object value) {
        properties.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) properties.getOrDefault(key, defaultValue);
    }

    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return Objects.toString(properties.get(key), defaultValue);
    }
}
