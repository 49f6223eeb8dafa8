/*
 * Checks how ResettableBufferedOutputStream closes and resets. Close flushes buffered bytes before
 * closing the target and marks the stream closed even when flushing throws, and a flush failure is
 * the one reported. Reset swaps in a new target only after close.
 */
package io.buffer;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ResettableBufferedOutputStreamTest {
    @Test
    public void closeFlushesThenClosesAndTheFirstFailureWins() throws Exception {
        List<String> calls = new ArrayList<>();
        ByteArrayOutputStream target = new ByteArrayOutputStream() {
            public void close() {
                // Records the contents when close is called, so "close a" shows the byte was
                // flushed before the target closed.
                calls.add("close " + toString());
            }
        };
        ResettableBufferedOutputStream stream = new ResettableBufferedOutputStream(target);
        stream.write('a');
        stream.close();
        assertEquals(List.of("close a"), calls);
        assertTrue(stream.closed);

        OutputStream failing = new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException("flush");
            }

            public void close() throws IOException {
                throw new IOException("close");
            }
        };
        // With a buffer of 4 the single byte stays pending until close, where the flush hits the
        // throwing write.
        ResettableBufferedOutputStream broken = new ResettableBufferedOutputStream(failing, 4);
        broken.write(1);
        assertEquals("flush", assertThrows(IOException.class, broken::close).getMessage());
        assertTrue(broken.closed);
        // With nothing buffered there is no write, so the target's own close failure is the one
        // thrown.
        ResettableBufferedOutputStream closeOnly = new ResettableBufferedOutputStream(failing, 4);
        assertEquals("close", assertThrows(IOException.class, closeOnly::close).getMessage());
    }

    @Test
    public void resetReusesAClosedStreamOnly() throws Exception {
        ByteArrayOutputStream first = new ByteArrayOutputStream(), second = new ByteArrayOutputStream();
        ResettableBufferedOutputStream stream = new ResettableBufferedOutputStream(first, 8);
        stream.write('x');
        assertThrows(IllegalStateException.class, () -> stream.reset(second));
        stream.close();
        // Written after close and before reset, this byte reaches neither target, as the final
        // contents "x" and "z" show.
        stream.write('y');
        stream.reset(second);
        assertFalse(stream.closed);
        stream.write('z');
        stream.close();
        assertEquals("x", first.toString());
        assertEquals("z", second.toString());
    }
}
