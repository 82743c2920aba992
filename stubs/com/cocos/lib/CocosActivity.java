// Stand-in for the Cocos engine's activity, the host of the game's surface and script engine. The game
// itself is not here, so the stand-in adds nothing to android.app.Activity: AppActivity overrides its
// lifecycle methods (onCreate, onResume, onPause, onNewIntent, ...) and calls through to them.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
