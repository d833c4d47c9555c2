// Stand-in for DKPlayer 3.2's VideoView under its old package (not served by any registry): the
// served DKPlayer 3.3.7 (xyz.doikki) class under the old name.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
