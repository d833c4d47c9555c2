/*
 * Records microphone audio as 16 kHz mono 16-bit PCM into a WAV file. startRecording checks the
 * record permission, creates an AudioRecord and starts a thread that writes a 44-byte header with
 * zero sizes, streams samples after it, and on stop patches the two size fields from the final
 * file length. stopRecording clears the volatile flag and joins that thread, so each start needs a
 * matching stop. The byte helpers write header fields little-endian, as WAV requires.
 */
package com.valritra.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavRecorder {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord audioRecord;
    /**
     * volatile so the recording thread sees the write from stopRecording and leaves its loop.
     */
    private volatile boolean isRecording = false;
    private Thread recordingThread;

    private String filePath;

    private Context mContext;

    public void startRecording(String filePath, Context context) {

        this.filePath = filePath;
        this.mContext = context;

        // The smallest buffer the device accepts for this format; the same size is used for every
        // read.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

        // Without the permission the method returns silently: no thread starts and no file is
        // created.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);
        isRecording = true;

        recordingThread = new Thread(() -> {
            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                // A header with size 0 reserves the first 44 bytes before any audio, so samples
                // land at offset 44, where the header says the data starts.
                writeWavHeader(fos, 0);
                audioRecord.startRecording();

                byte[] data = new byte[bufferSize];
                int bytesRead;
                while (isRecording) {
                    // read blocks until up to bufferSize bytes are available; after stop clears
                    // the flag, the loop ends once the current read returns.
                    bytesRead = audioRecord.read(data, 0, bufferSize);
                    // 读取出错（如录音已停止）时返回负值，跳过写入
                    if (bytesRead > 0) {
                        fos.write(data, 0, bytesRead);
                    }
                }

                // 停止录音并更新WAV头文件
                updateWavHeader(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Released in finally, so the microphone is freed even when writing fails.
                audioRecord.release();
            }
        });
        recordingThread.start();
    }

    /**
     * Fields follow the 44-byte PCM WAV layout. ByteRate is 16000 × 2 = 32000 bytes per second,
     * and BlockAlign is 2 bytes per mono 16-bit frame.
     */
    private void writeWavHeader(FileOutputStream fos, long dataSize) throws IOException {
        byte[] header = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, header, 0, 4);
        System.arraycopy(longToByteArray(36 + dataSize), 0, header, 4, 4);
        System.arraycopy("WAVE".getBytes(), 0, header, 8, 4);
        System.arraycopy("fmt ".getBytes(), 0, header, 12, 4);
        System.arraycopy(intToByteArray(16), 0, header, 16, 4); // Subchunk1Size
        System.arraycopy(shortToByteArray((short) 1), 0, header, 20, 2); // AudioFormat
        System.arraycopy(shortToByteArray((short) 1), 0, header, 22, 2); // NumChannels
        System.arraycopy(intToByteArray(SAMPLE_RATE), 0, header, 24, 4); // SampleRate
        System.arraycopy(intToByteArray(SAMPLE_RATE * 2), 0, header, 28, 4); // ByteRate
        System.arraycopy(shortToByteArray((short) 2), 0, header, 32, 2); // BlockAlign
        System.arraycopy(shortToByteArray((short) 16), 0, header, 34, 2); // BitsPerSample
        System.arraycopy("data".getBytes(), 0, header, 36, 4);
        System.arraycopy(longToByteArray(dataSize), 0, header, 40, 4);
        fos.write(header);
    }

    /**
     * Sizes come from the finished file's length. Example: one second of audio is 32000 bytes, so
     * the file is 32044 bytes; the RIFF size at offset 4 becomes 32036 and the data size at offset
     * 40 becomes 32000.
     */
    private void updateWavHeader(String filePath) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(filePath, "rw")) {
            long fileSize = file.length() - 8;
            file.seek(4);
            file.write(longToByteArray(fileSize));
            file.seek(40);
            file.write(longToByteArray(fileSize - 36));
        }
    }

    private static byte[] intToByteArray(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    private static byte[] shortToByteArray(short value) {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array();
    }

    /**
     * Despite the long parameter, only the low 32 bits are written, since WAV size fields are 4
     * bytes.
     */
    private static byte[] longToByteArray(long value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) value).array();
    }

    public void stopRecording() {
        // Clearing the flag ends the read loop; the recording thread then patches the header and
        // releases the recorder. Waiting for it leaves a complete file when this returns.
        isRecording = false;
        if (recordingThread != null) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it; the thread reference
                // is cleared in either case.
                Thread.currentThread().interrupt();
            }
            recordingThread = null;
        }
    }
}
