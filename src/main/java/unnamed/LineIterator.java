/*
 * Splits a string into lines lazily, treating \n, \r and \r\n as line breaks. hasNext scans ahead
 * and caches the line end and the break length, and next consumes that cached line. The state
 * cycles through 0 (not yet scanned), 1 (line ready) and 2 (finished).
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, MappedMarker {
    public final String text;
    public int state;
    public int position;
    public int lineEnd;
    /**
     * Length of the break after the cached line. -1 marks a last line that had no break, and the
     * next scan then ends iteration.
     */
    public int delimiterLength;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state == 0) {
            int delimiterLength = 2;
            if (this.delimiterLength >= 0) {
                int lineEnd = this.text.length();
                int position = this.position;
                int endIndex = this.text.length();
                while (true) {
                    if (position < endIndex) {
                        char c = this.text.charAt(position);
                        if (c == '\n' || c == '\r') {
                            int index = position + 1;
                            // A \r followed by \n keeps length 2. A lone \n or \r, including a \r
                            // at the very end, sets 1.
                            if (c != '\r' || index >= this.text.length() || this.text.charAt(index) != '\n') {
                                delimiterLength = 1;
                            }
                        } else {
                            ++position;
                            continue;
                        }
                        lineEnd = position;
                    } else {
                        // The end was reached without a break, so the rest of the text is the last
                        // line. Thus "" yields one empty line, and "a\n" yields "a" and then "".
                        delimiterLength = -1;
                    }
                    this.state = 1;
                    this.delimiterLength = delimiterLength;
                    this.lineEnd = lineEnd;
                    return true;
                }
            } else {
                this.state = 2;
                return false;
            }
        } else {
            if (state == 1) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int lineEnd = this.lineEnd;
        int start = this.position;
        // Skips past the break. After the last line this gives lineEnd - 1, which is never read
        // because the next hasNext stops at once.
        this.position = this.delimiterLength + lineEnd;
        return this.text.subSequence(start, lineEnd).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
