package io.buffer;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

import util.BufferRecycler;

public final class ResettableBufferedOutputStream extends BufferedOutputStream {

    public boolean closed;

    public ResettableBufferedOutputStream(OutputStream output) {
        super(output);
    }

    public ResettableBufferedOutputStream(OutputStream output, int bufferSize) {
        super(output, bufferSize);
    }

    @Override
    public final void close() {
        // Marked first, so the stream counts as closed even if flush or close throws.
        this.closed = true;
        Throwable e = null;

        try {
            this.flush();
        } catch (Throwable exc) {
            e = exc;
        }

        try {
            this.out.close();
        } catch (Throwable exc) {
            // The first failure, from flush, wins over a close failure.
            if (e == null) e = exc;
        }

        if (e != null) {
            // rethrow never returns; throw only satisfies the compiler.
            throw rethrow(e);
        }
    }

    // Points this stream at a new target and clears the buffer so it can be used again.
    public final void reset(OutputStream output) {
        BufferRecycler.checkState(this.closed);
        this.out = output;
        // Drops bytes still buffered for the previous target.
        this.count = 0;
        this.closed = false;
    }

    // Throws the given throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
