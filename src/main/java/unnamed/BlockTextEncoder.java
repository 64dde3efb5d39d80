package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;

/**
 * Input is read in blocks of bytesPerLine and split into atoms; only the last atom may be short.
 * With 57 bytes per line and 3 per atom, 100 bytes give lines of 57 and 43, and 43 = 14 full atoms
 * plus 1 byte.
 */
public abstract class BlockTextEncoder {

	/**
	 * Replaced by setOutput on every encode call, so concurrent encodes on one instance share it.
	 */
	public PrintStream	out;

	/**
	 * The backing array is returned uncopied only when it covers the buffer exactly. In that case
	 * the caller shares it with the buffer. Either way the buffer is drained to its limit.
	 */
	private byte[] toByteArray(ByteBuffer bb) {
		byte[] result = null;
        if (bb.hasArray()) {
            byte[] a = bb.array();
            if (a.length == bb.capacity() &&
                a.length == bb.remaining())
            {
            	result = a;
            	bb.position(bb.limit());
            }
        }
        if (result == null) {
			result = new byte[bb.remaining()];
            bb.get(result);
        }
        return result;
	}

	/**
	 * Encode the contents of a ByteBuffer.
	 *
	 * @param  bb  Buffer from which to obtain bytes to encode.
	 * @return String corresponding to contents of buffer.
	 */
    public String encodeBufferToString(ByteBuffer bb) {
		return encodeToString(toByteArray(bb));
	}

	/**
	 * Computes the number of bytes per line.
	 * 每行的字节数
	 */
	public abstract int bytesPerLine();

	/**
	 * Compute the number of bytes per atom.
	 * 原子的字节数
	 */
	public abstract int bytesPerAtom();

	/**
	 * Encode one atom; if the length is less than bytesPerAtom, it
	 * must be the last piece
	 * 一个原子编码； 如果长度小于bytesPerAtom，则必须
	 * 是最后一块
	 */
	public abstract void encodeAtom(OutputStream os, byte[] b, int i, int j)
			throws IOException;

	/**
	 * Called after all data is encoded. By default, does nothing.
	 * 编码结束。默认情况下，不执行任何操作。
	 */
	public void finishEncoding(OutputStream os) throws IOException {}

	/**
	 * Encode the prefix for the line. By default, do nothing.
	 * 对行的前缀进行编码。 默认情况下，不要做任何事情。
	 * @param len The length of the line.
	 */
	public void startLine(OutputStream os, int len) throws IOException {
	}

	/**
	 * Encode the suffix for the line. By default, write a newline.
	 * 编码行的后缀。 默认情况下，写一个换行符。
	 * @param os The output stream
	 */
	public void newLine(OutputStream os) throws IOException {
		// Writes through the field, not the os argument. println uses line.separator, so the line
		// ending depends on the platform.
		out.println();
	}

	/**
	 * Encodes the input stream into the output stream line by line.
	 * No newline is written after the last line.
	 * @param in The input stream.
	 * @param out The output stream
	 */
	public void encodeStream(InputStream in, OutputStream out)
			throws IOException {
		// When the input length is an exact multiple of bytesPerLine, a newline still follows the
		// last line, since the end is only seen on the next read. Empty input yields only
		// finishEncoding.
		byte buf[] = new byte[bytesPerLine()];
		int i;
		int bytesPerLine = bytesPerLine(), bytesPerAtom = bytesPerAtom();
		int readLen;

		setOutput(out);

		while ((readLen = readBlock(in, buf)) != 0) {
			startLine(out, readLen);
			for (i = 0; i < readLen; i += bytesPerAtom) {
				if (i + bytesPerAtom <= readLen) {
					encodeAtom(out, buf, i, bytesPerAtom);
				} else {
					encodeAtom(out, buf, i, (readLen - i));
				}
			}
			// A short block means the input has ended, so the loop stops without a newline.
			if (readLen < bytesPerLine) {
				break;
			} else {
				newLine(out);
			}
		}
		finishEncoding(out);
	}

	/**
	 * Encode the ByteBuffer, sending the output to the OutputStream.
	 */
	public void encodeBufferTo(ByteBuffer bb, OutputStream out)
			throws IOException {
		encodeBytesTo(toByteArray(bb), out);
	}

	/**
	 * Encode the contents of a ByteBuffer, ending every line with a newline.
	 *
	 * @param  bb  Buffer from which to obtain bytes to encode.
	 * @return String corresponding to contents of buffer.
	 */
	public String encodeBufferToBase64(ByteBuffer bb) {
		return encodeBufferedToString(toByteArray(bb));
	}

	/**
	 * Encode the ByteBuffer into a OutputStream, ending every line
	 * with a newline.
	 */
	public void encodeBufferedTo(ByteBuffer bb, OutputStream out) throws IOException {
		encodeBufferedBytesTo(toByteArray(bb), out);
	}

	/**
	 * 使用{@link #encodeStream} 编码字节数组
	 */
	public void encodeBytesTo(byte[] inBuffer, OutputStream out)
			throws IOException {
		ByteArrayInputStream in = new ByteArrayInputStream(inBuffer);
		encodeStream(in, out);
	}

	/**
	 * Encode bytes into a OutputStream, ending every line with a newline.
	 */
	public void encodeBufferedBytesTo(byte[] inBuffer, OutputStream out)
			throws IOException {
		ByteArrayInputStream in = new ByteArrayInputStream(inBuffer);
		encodeBuffered(in, out);
	}

	/**
	 * Encode bytes into a String, ending every line with a newline.
	 */
	public String encodeBufferedToString(byte inBuffer[]) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(inBuffer);
		try {
		    encodeBuffered(in, baos);
		} catch (Exception e) {
			// Byte-array streams are used, so any failure is turned into an Error rather than an
			// IOException.
			throw new Error("CharacterEncoder.encodeBuffer internal error");
		}
		return baos.toString();
	}

	/**
	 * Encode bytes into a String using {@link #encodeStream}.
	 */
	public String encodeToString(byte[] inBuffer) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(inBuffer);
		String result = "";
		try {
			encodeStream(in, baos);
			// ISO-8859-1 maps each byte to one char, so the string keeps every byte value.
			result = baos.toString("8859_1");
		} catch (Exception ioe) {
			throw new Error("CharacterEncoder.encode internal error");
		}
		return (result);
	}


	/**
	 * Encode bytes into the OutputStream, ending every line with a newline.
	 */
	public void encodeBuffered(InputStream in, OutputStream out)
			throws IOException {
		byte buf[] = new byte[bytesPerLine()];
		int i;
		int bytesPerLine = bytesPerLine(), bytesPerAtom = bytesPerAtom();
		int readLen;

		setOutput(out);
		while ((readLen = readBlock(in, buf)) != 0) {
			startLine(out, readLen);
			for (i = 0; i < readLen; i += bytesPerAtom) {
				if (i + bytesPerAtom <= readLen) {
					encodeAtom(out, buf, i, bytesPerAtom);
				} else {
					encodeAtom(out, buf, i, (readLen - i));
				}
			}
			// A newline follows every line, including the last.
			newLine(out);

			if (readLen < bytesPerLine) {
				break;
			}
		}
		finishEncoding(out);
	}

	/**
	 * 每次读取buf.length长度，如果不够，则返回实际缓冲区长度，没有数据了，则返回0
	 */
	public int readBlock(InputStream in, byte[] buf) throws IOException {
		// Reads one byte at a time. Returns 0 at immediate end of input, and a count below
		// buf.length when the input ends mid-block.
		int numBytes = 0;
		for (int i = 0; i < buf.length; i++) {
			int breakOut = in.read();
			if (breakOut == -1) {
				return i;
			}
			numBytes++;
			buf[i] = (byte)breakOut;
		}
		return numBytes;
	}

    /**
     * Set the output stream.
     */
    public void setOutput(OutputStream out) throws IOException {
		this.out = new PrintStream(out);
    }
}
