/*
 * Builds a new Android MediaPlayer tied to the given context through one static method.
 */
package app.player;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class PlayerFactory {
    public static MediaPlayer createPlayer(Context context) {
        return new MediaPlayer(context);
    }
}
