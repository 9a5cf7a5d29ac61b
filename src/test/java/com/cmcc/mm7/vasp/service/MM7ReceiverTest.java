/*
 * Drives the receiver over real sockets. send posts a body under a declared length and shuts its
 * output so that a short body meets end of stream, then returns the reply.
 */
package com.cmcc.mm7.vasp.service;

import java.io.*;
import java.net.*;

public class MM7ReceiverTest {
	static MM7Receiver receiver;

	static String send(String body, int len) throws IOException {
		try (Socket s = new Socket("localhost", receiver.SSocket.getLocalPort())) {
			s.getOutputStream().write(("POST / HTTP/1.0\r\ncontent-length: " + len + "\r\n\r\n" + body).getBytes());
			s.shutdownOutput();
			return new String(s.getInputStream().readAllBytes());
		}
	}

	public static void main(String[] args) throws IOException {
		receiver = new MM7Receiver(0);
		String ok = "HTTP/1.0 200 OK\r\n\r\n";
		// Declaring 9 bytes for "cut" yields an empty reply and one EOFException entry. The later
		// send shows that accepting continues.
		String got = send("<a/>", 4) + "|" + send("cut", 9) + "|" + send("b", 1) + "|" + receiver.SevereBuffer;
		boolean passed = got.equals(ok + "||" + ok + "|inner.Exception:java.io.EOFException");
		receiver.SSocket.close();
		System.out.println(passed ? "1 passed, 0 failed" : got);
		if (!passed)
			System.exit(1);
	}
}
