package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

/**
 * Subclasses override decodeAtom. The default throws StreamEndException, which ends decodeStream
 * normally.
 */
public abstract class BlockTextDecoder {

	/**
	 * Returns the number of bytes per atom.
	 * 原子的字节数
	 */
	public abstract int bytesPerAtom();

	/**
	 * Returns the number of bytes to read at a given time.
	 * 返回给定时间要读取的字节数。
	 */
	public abstract int bytesPerLine();

	/**
	 * Decode the beginning of the stream. By default, nothing
	 * needs to be done.
	 * 解码流的开始。默认情况下，什么都不做。
	 */
	public void beginDecoding(PushbackInputStream pushbackInputStream, OutputStream os)
			throws IOException {
	}

	/**
	 * Decode the end of the stream. By default, do nothing.
	 * 解码流的结束。默认情况下，什么都不做。
	 */
	public void endDecoding(PushbackInputStream pushbackInputStream, OutputStream os)
			throws IOException {
	}

	/**
	 * 解码单个{@code atom}，默认抛出 {@link StreamEndException} 结束解码
	 */
	public void decodeAtom(PushbackInputStream pushbackInputStream, OutputStream os, int atom) throws IOException {
		throw new StreamEndException();
	}

	/**
	 * The line is done, reset the encoder for the next line.
	 * By default, does nothing.
	 * 行已完成，请为下一行重置编码器。
	 * 默认情况下，不执行任何操作。
	 */
	public void processLineEnd(PushbackInputStream aStream, OutputStream bStream)
			throws IOException {
	}

	/**
	 * Read the length of the characters for the line.  The default
	 * is to return bytesPerLine.
	 * 读取行的字符长度。默认值是返回 {@link #bytesPerLine}
	 */
	public int getLineLength(PushbackInputStream pushbackInputStream, OutputStream os)
			throws IOException {
		return bytesPerLine();
	}

	/**
	 * Decode the InputStream into the OutputStream.
	 * 解码{@link InputStream} 到 {@link OutputStream}
	 * @param in  The InputStream to parse.
	 * @param out The OutputStream used to generate the binary.
	 */
	public void decodeStream(InputStream in, OutputStream out)
			throws IOException {
		// The loop ends only when a hook throws StreamEndException. Other IOExceptions propagate
		// and skip endDecoding.
		PushbackInputStream pushbackInputStream = new PushbackInputStream(in);
		int i;
		beginDecoding(pushbackInputStream, out);
		try {
			for (;;) {
				int totalBytes = getLineLength(pushbackInputStream, out);
				// With 10 bytes and 4 per atom, the loop decodes at 0 and 4, then the tail of 2.
				// With 8 bytes, the final call gets a full atom of 4. A final decodeAtom always
				// runs, even with length 0.
				for (i = 0; i + bytesPerAtom() < totalBytes; i += bytesPerAtom()) {
					decodeAtom(pushbackInputStream, out, bytesPerAtom());
				}
				if (i + bytesPerAtom() == totalBytes) {
					decodeAtom(pushbackInputStream, out, bytesPerAtom());
				} else {
					decodeAtom(pushbackInputStream, out, totalBytes - i);
				}
				processLineEnd(pushbackInputStream, out);
			}
		} catch (StreamEndException e) {
		}
		catch (IOException ioe) {
			throw ioe;
		}
		endDecoding(pushbackInputStream, out);
	}

	/**
	 * 将输入流解码为字节数组
	 */
	public byte[] decodeBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		decodeStream(inputStream, outputStream);
		byte result[] = outputStream.toByteArray();
		return result;
	}

	/**
	 * Decode the String into a byte array.
	 * 将 String 解码为字节数组。
	 * @param inAtom The String to parse.
	 */
	public byte[] decodeString(String inAtom) throws IOException {
		byte inAtomArr[] = new byte[inAtom.length()];
		// This deprecated getBytes keeps only the low eight bits of each char.
		inAtom.getBytes(0, inAtom.length(), inAtomArr, 0);
		ByteArrayInputStream in = new ByteArrayInputStream(inAtomArr);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		decodeStream(in, out);
		byte result[] = out.toByteArray();
		return result;
	}

	/**
	 * Decode the bytes in a string into a ByteBuffer. The ByteBuffer
	 * will have a backing array().
	 * 解码{@code inAtom}字符串中的字节至{@link ByteBuffer}
	 * @param inAtom The String to parse.
	 */
	public ByteBuffer decodeToBuffer(String inAtom) throws IOException {
		// The returned buffer wraps the decoded array directly.
		return ByteBuffer.wrap(decodeString(inAtom));
	}

	/**
	 * Decode the bytes in a InputStream into a ByteBuffer. The ByteBuffer
	 * will have a backing array().
	 * 解码 {@code InputStream} 中的字节至 {@link ByteBuffer}
	 * @param in The InputStream to parse.
	 */
	public ByteBuffer decodeBuffer(InputStream in) throws IOException {
		return ByteBuffer.wrap(decodeBytes(in));
	}

	/**
	 * @param pushbackInputStream 输入流
	 * @param buffer 将要输出结果
	 * @param offset 要填充的数组索引
	 * @param length 要填充的数组长度
	 * @return 实际填充的数组长度，如果读取第一个字节就是-1，则返回-1，如果读取至中间是，返回实际程度，如果没填充，返回长度
	 * @throws IOException
	 */
	public int readBytes(InputStream pushbackInputStream, byte[] buffer, int offset, int length) throws IOException {
		// Returns -1 only if no byte is available at all. offset + length must fit within the
		// buffer.
		int i;

		for (i = 0; i < length; i++) {
			int q;

			if ((q = pushbackInputStream.read()) == -1) {
				if (i == 0) {
					return -1;
				} else {
					return i;
				}
			}
			buffer[i + offset] = (byte) q;
		}
		return i;
	}
}
