// Host stand-in for the GPU: Robolectric's GLES20 numbers shaders and programs; this adds a version
// string with no extensions and the IntBuffer forms of the status queries libGDX's AndroidGL20
// uses, so every shader compiles and links. All other GLES20 calls stay no-ops.
package com.talvitia.kim;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowAndroidGLES20 extends ShadowGLES20 {
    @Implementation
    protected static String glGetString(int name) {
        // Only GL_VERSION gets a value. Every other string, the extension list included, is empty.
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // The absolute put leaves the position unchanged, so the caller reads the value at the
        // same index. Any query other than compile status gets 0.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        // Link status answers GL_TRUE. Every other program query gets 0.
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }
}
