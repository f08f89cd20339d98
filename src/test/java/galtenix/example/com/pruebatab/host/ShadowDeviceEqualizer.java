/*
 * Makes Robolectric's equalizer answer the level-range query with a device-like range while every
 * other parameter keeps the default answer.
 */
package galtenix.example.com.pruebatab.host;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.util.Optional;

/**
 * Host configuration: Robolectric's equalizer reports a band level range of [0, 0]; a device
 * reports a real one, here [-1500, 1500] millibels.
 */
@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {

    private static final ByteBuffer LEVEL_RANGE = ByteBuffer.wrap(AudioEffect.intToByteArray(Equalizer.PARAM_LEVEL_RANGE));

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        // ByteBuffer equality compares the remaining bytes, so any query whose key bytes match
        // PARAM_LEVEL_RANGE gets the range; anything else falls through.
        if (!LEVEL_RANGE.equals(parameter)) {
            return super.getDefaultParameter(parameter);
        }
        // Two shorts, minimum then maximum, make a four-byte value.
        return Optional.of(ByteBuffer.wrap(AudioEffect.concatArrays(
                AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500))));
    }
}
