/* Stand-in for the game engine's handle on a Haxe object: the compiled game, which is not here,
 * receives each call. A caller that plays the game overrides call. */
package org.haxe.nme;

public class HaxeObject {

    public Object call(String function, Object[] args) {
        return null;
    }
}
