// Host stand-in: Robolectric has no GPU, and EGL cannot run inside its sandbox, so the
// ES 2.0 check libGDX makes before creating its view answers yes.
package com.talvitia.kim;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        // Answers without touching EGL, so no GL context is ever made.
        return true;
    }
}
