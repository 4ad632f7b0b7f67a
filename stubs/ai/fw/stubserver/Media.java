/*
 * Part of the stand-in for the app's backend (see StubServer): the media the backend would host.
 * Images are small solid PNGs in the colour their URL names; audio is a short WAV tune made from
 * the numbers its URL names. Nothing is stored: each file is built when it is asked for.
 */
package ai.fw.stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    private static final int SAMPLE_RATE = 16000;
    private static final int IMAGE_SIZE = 64;
    /** Pentatonic scale, semitones above the root. */
    private static final int[] SCALE = {0, 2, 4, 7, 9, 12, 14, 16};

    private Media() {
    }

    /**
     * The URL path of an image of one colour, e.g. "media/img/dream12-6a5acd.png". label only
     * makes the name readable.
     */
    static String imagePath(String label, int rgb) {
        return String.format("media/img/%s-%06x.png", label, rgb & 0xffffff);
    }

    /**
     * The URL path of a tune: tempo in beats per minute, seed for the notes, length in seconds.
     */
    static String audioPath(String label, int tempo, int seed, int seconds) {
        return String.format("media/audio/%s_%d_%d_%d.wav", label, tempo, seed & 0x7fffffff, seconds);
    }

    /** The colour an image name ends with, or -1 when the name is not one of ours. */
    static int colourOf(String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(".*-([0-9a-fA-F]{6})\\.png").matcher(name);
        return m.matches() ? Integer.parseInt(m.group(1), 16) : -1;
    }

    /** tempo, seed and seconds of an audio name, or null when the name is not one of ours. */
    static int[] tuneOf(String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(".*_(\\d{1,3})_(\\d{1,10})_(\\d{1,3})\\.wav").matcher(name);
        if (!m.matches()) {
            return null;
        }
        return new int[]{Integer.parseInt(m.group(1)), (int) Long.parseLong(m.group(2)), Integer.parseInt(m.group(3))};
    }

    static byte[] png(int rgb) {
        int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
        byte[] raw = new byte[IMAGE_SIZE * (1 + IMAGE_SIZE * 3)];
        int i = 0;
        for (int y = 0; y < IMAGE_SIZE; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < IMAGE_SIZE; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(IMAGE_SIZE).putInt(IMAGE_SIZE).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /**
     * A mono 16-bit tune: notes of a pentatonic scale picked from the seed, one per beat, with a
     * soft attack and decay, over a quiet drone of the root.
     */
    static byte[] wav(int tempo, int seed, int seconds) {
        Random random = new Random(seed);
        int samples = SAMPLE_RATE * seconds;
        double root = 196.0 * Math.pow(2, random.nextInt(7) / 12.0);
        int beat = SAMPLE_RATE * 60 / tempo;
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        double freq = root;
        for (int n = 0; n < samples; n++) {
            int inBeat = n % beat;
            if (inBeat == 0) {
                freq = root * Math.pow(2, SCALE[random.nextInt(SCALE.length)] / 12.0);
            }
            double t = (double) n / SAMPLE_RATE;
            double envelope = Math.min(1.0, inBeat / (SAMPLE_RATE * 0.02)) * Math.exp(-3.0 * inBeat / beat);
            double note = Math.sin(2 * Math.PI * freq * t) * envelope;
            double drone = Math.sin(2 * Math.PI * root / 2 * t) * 0.15;
            double fade = Math.min(1.0, Math.min(n, samples - n) / (SAMPLE_RATE * 0.5));
            pcm.putShort((short) ((note * 0.45 + drone) * fade * 32767 * 0.8));
        }
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2)
                .put(pcm.array());
        return wav.array();
    }
}
