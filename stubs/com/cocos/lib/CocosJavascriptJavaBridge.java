// Stand-in for the Cocos engine's Java-to-script bridge: the game is not here, so each script is handed to
// the game stand-in, the standard output the start command shows.
package com.cocos.lib;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        System.out.println("evalString: " + script);
    }
}
