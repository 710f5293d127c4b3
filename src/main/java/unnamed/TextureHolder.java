package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The image an image filter draws with GL: its texture (textureId, -1 when none), size, the quad
 * buffers and the program. upload() draws the texture with the current program.
 */
public class TextureHolder {
    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    public TextureProgram program;
    public int textureId = -1;
    public int textureWidth;
    public int textureHeight;
    public final FloatBuffer positionBuffer = floats(CUBE);
    public final FloatBuffer texCoordBuffer = floats(TEXTURE);

    /** Draws the current texture through the current program. */
    public void upload() {
        if (program == null || textureId == -1) {
            return;
        }
        GLES20.glUseProgram(program.programHandle);
        program.setBuffers(positionBuffer, texCoordBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
