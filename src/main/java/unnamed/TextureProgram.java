/*
 * Compiles a pass-through shader pair that copies the quad's corners to gl_Position and samples
 * one texture at the interpolated coordinate. init() must run first on the GL thread; it stores
 * the program handle and the two attribute locations that setBuffers later points at the caller's
 * float buffers. destroy() deletes the program and resets the handle to 0.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A GL shader program that draws one texture on a quad. init() compiles and links it, setBuffers
 * binds the quad's corner and texture coordinates, destroy() frees it. GL calls need the thread
 * that holds the GL context.
 */
public class TextureProgram {
    private static final String VERTEX_SHADER =
            "attribute vec4 position;\n"
                    + "attribute vec4 inputTextureCoordinate;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "  gl_Position = position;\n"
                    + "  textureCoordinate = inputTextureCoordinate.xy;\n"
                    + "}";
    private static final String FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
                    + "}";

    public int programHandle;
    private int positionHandle;
    private int texCoordHandle;

    public void init() {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        programHandle = GLES20.glCreateProgram();
        GLES20.glAttachShader(programHandle, vertex);
        GLES20.glAttachShader(programHandle, fragment);
        GLES20.glLinkProgram(programHandle);
        // GL only flags shaders that are attached to a program for deletion and frees them with
        // the program, so deleting them here leaves the linked program usable.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        // These names must match the attributes in VERTEX_SHADER; a name GL cannot find gives -1.
        positionHandle = GLES20.glGetAttribLocation(programHandle, "position");
        texCoordHandle = GLES20.glGetAttribLocation(programHandle, "inputTextureCoordinate");
    }

    public void setBuffers(FloatBuffer positions, FloatBuffer texCoords) {
        // glVertexAttribPointer reads from the buffer's current position, so each buffer is
        // rewound first; each vertex takes 2 floats, and stride 0 means tightly packed.
        positions.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(positionHandle);
        texCoords.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
    }

    public void destroy() {
        // 0 is never a valid program name, so a second call, or one before init, does nothing.
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
