/*
 * Tests the AI assistant from the care worker's map home and from the separate chat screen. It
 * checks that questions reach the store, that answers appear in the window and are spoken, and
 * that a held recording is sent as a WAV file. Every answer check looks for the UNAVAILABLE text.
 * Before each test, mapHomeOn switches the map home on and grants the audio and storage
 * permissions that the recording step needs.
 */
package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import stubserver.Store;

/**
 * The AI assistant, by text and by voice. The chat service is outside; the debug server
 * setting sends its addresses to the stand-in, which answers that the assistant is not available.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    private static final String UNAVAILABLE = "智能助手暂不可用，请稍后再试";

    @Before
    public void mapHomeOn() {
        TestSupport.mapHomeOn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static List<JsonObject> asked() {
        return TestSupport.store().table("aiQuestions");
    }

    /** What the chat window's speech engine read last, or null when that engine is shut down. */
    private static String spoken() {
        // A shut-down engine yields null, which String.valueOf turns into the text null, so the
        // speech waits pass only after a live engine has spoken.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        return speech.isShutdown() ? null : speech.getLastSpokenText();
    }

    private static void touch(View view, int action) {
        // Sends a single event at (10,10) with both times zero; the view's own handlers decide
        // what the action does.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void careWorkerAsksByTextAndByVoice() throws Exception {
        NewHomepageActivity home = TestSupport.home("nurse01");
        WindowDialogActivity ai = TestSupport.next(home, R.id.map_hp_iv_ai, WindowDialogActivity.class);
        TextView output = ai.findViewById(R.id.ai_tv_output);

        EditText question = ai.findViewById(R.id.ai_ed_question);
        question.setText("头晕怎么办");
        // Sending through the editor action clears the field at once. The output must then hold
        // both the question and the answer, and the store records the asker's name and the
        // question.
        question.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("", question.getText().toString());
        TestSupport.waitFor("the answer", () -> output.getText().toString().contains(UNAVAILABLE));
        assertTrue(output.getText().toString().contains("头晕怎么办"));
        JsonObject last = asked().get(asked().size() - 1);
        assertEquals("王护工", Store.str(last, "from"));
        assertEquals("头晕怎么办", Store.str(last, "question"));
        // The whole answer is read aloud, also after the user has left the window and come back.
        TestSupport.waitFor("the spoken answer", () -> String.valueOf(spoken()).contains(UNAVAILABLE));
        // Stopping and restarting the window must leave speech working; the next wait expects the
        // question and answer, joined by a newline, to be read aloud.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(ai);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(ai);
        question.setText("失眠怎么办");
        question.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.waitFor("the second spoken answer", () -> String.valueOf(spoken()).contains("失眠怎么办" + "\n" + UNAVAILABLE));

        // Holding the bird records; letting go sends the wav, which the stand-in cannot read. The
        // microphone delivers 16 kHz 16-bit audio in real time, so letting go meets a read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read sleeps for size / 32 milliseconds, since 16 kHz 16-bit audio arrives
                // at 32 bytes per millisecond; a 3200-byte read parks for 100 ms.
                LockSupport.parkNanos(size / 32 * 1_000_000L);
                return size;
            }
        });
        List<JsonObject> recordings = TestSupport.store().table("aiRecordings");
        int before = recordings.size();
        View bird = ai.findViewById(R.id.ai_rv_start_recording);
        touch(bird, MotionEvent.ACTION_DOWN);
        // The looper is advanced just past the long-press timeout, so the press counts as long and
        // recording starts, as the 录音中 dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        assertTrue(Ui.dialogShows("录音中"));
        // Real time has to pass so the recording thread reads some audio before the release.
        Thread.sleep(300);
        touch(bird, MotionEvent.ACTION_UP);
        // Letting go waits for that read, so the file sent already has its data size in the header.
        try (RandomAccessFile wav = new RandomAccessFile(new File(ai.getExternalCacheDir(), "audio_record.wav"), "r")) {
            // In a standard 44-byte WAV header, the data size is the little-endian int at offset
            // 40. It must equal the file length minus 44, and reverseBytes undoes readInt's
            // big-endian order.
            wav.seek(40);
            assertEquals(wav.length() - 44, Integer.reverseBytes(wav.readInt()));
        }
        TestSupport.waitFor("the recording", () -> recordings.size() == before + 1);
        // The stored recording row keeps the RIFF tag and the wav format taken from the upload.
        assertEquals("RIFF", Store.str(recordings.get(before), "riff"));
        assertEquals("wav", Store.str(recordings.get(before), "format"));

        Ui.click(ai.findViewById(R.id.ai_btn_close));
        assertTrue(ai.isFinishing());
    }

    @Test
    public void chatScreenShowsQuestionAndAnswer() {
        TestSupport.login("nurse01", "123456");
        AIActivity chat = Robolectric.buildActivity(AIActivity.class).setup().get();
        RecyclerView messages = chat.findViewById(R.id.recyclerViewMessages);
        // The list starts with one message, and sending with an empty field adds nothing.
        assertEquals(1, messages.getAdapter().getItemCount());
        Ui.click(chat.findViewById(R.id.buttonSend));
        assertEquals(1, messages.getAdapter().getItemCount());

        ((TextView) chat.findViewById(R.id.editTextMessage)).setText("血压高吃什么");
        Ui.click(chat.findViewById(R.id.buttonSend));
        // A filled send adds the question and then the answer, for three items in all, with the
        // answer at position 2.
        TestSupport.waitFor("the answer", () -> messages.getAdapter().getItemCount() == 3);
        View answer = messages.getLayoutManager().findViewByPosition(2);
        assertEquals(UNAVAILABLE, ((TextView) answer.findViewById(R.id.textViewContent)).getText().toString());
        assertEquals("血压高吃什么", Store.str(asked().get(asked().size() - 1), "question"));
    }
}
