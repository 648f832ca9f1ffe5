/* Stand-in for the game engine's extension base class: the activity that the engine's activity
 * hands to extensions, and the lifecycle calls it forwards to each of them. */
package org.haxe.extension;

import android.app.Activity;

public class Extension {

    public static Activity mainActivity;

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}
}
