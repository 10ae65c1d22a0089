// Stand-in for KubeJS: a plugin, named in a mod's kubejs.plugins.txt.
package dev.latvian.mods.kubejs;

public class KubeJSPlugin {
    public void init() {
    }

    public void clientInit() {
    }
}
