/*
 * Receives HTTP-style posts: the constructor binds a server socket and starts a Listener thread,
 * which accepts one connection at a time and passes it to ServiceConnect. ServiceConnect prints
 * the request body and replies with a 200 status. Errors are recorded as text in SevereBuffer
 * instead of being thrown.
 */
package com.cmcc.mm7.vasp.service;

import java.io.*;
import java.net.*;

public class MM7Receiver {
	boolean isStop;
	ServerSocket SSocket;
	Socket CSocket;
	/**
	 * Exception texts from the Listener thread, appended with no separator between them.
	 */
	StringBuffer SevereBuffer = new StringBuffer();

	public MM7Receiver(int port) throws IOException {
		SSocket = new ServerSocket(port);
		new Listener(this, "MM7Receiver").start();
	}

	void ServiceConnect(Socket socket, int n) throws IOException {
		try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
			int len = 0;
			// The prefix match ignores case, and substring(15) skips "content-length:". Without
			// that header, len stays 0 and no body is read.
			for (String line; !(line = in.readLine()).isEmpty();)
				if (line.toLowerCase().startsWith("content-length:"))
					len = Integer.parseInt(line.substring(15).trim());
			byte[] body = new byte[len];
			// A body shorter than len makes this throw EOFException, so no reply is sent.
			in.readFully(body);
			System.out.println(new String(body));
			socket.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
		}
	}

	public static void main(String[] args) throws IOException {
		new MM7Receiver(Integer.parseInt(args[0]));
	}

	static class Listener extends Thread {
		
		private final MM7Receiver receiver;

		Listener(MM7Receiver receiver,String name) {
			super(name);
			this.receiver = receiver;
		}

		/**
		 * 监听并接受客户端请求的SOCKET
		 */
		public void run() {
			try {
				while (!receiver.SSocket.isClosed()) {
					if (!receiver.isStop) {
						try {
							if (!receiver.SSocket.isClosed()){
								// Blocks until a client connects, then hands that socket to
								// ServiceConnect.
								receiver.CSocket = receiver.SSocket.accept();
								receiver.ServiceConnect(receiver.CSocket, 1);
							}
						} catch (Exception e) {
							// Logging here instead of rethrowing keeps the loop accepting after one
							// failed connection.
							receiver.SevereBuffer.append("inner.Exception:"+e);
						}
					}
				}

			} catch (Exception e) {
				receiver.SevereBuffer.append("outer.Exception:"+e);
			} finally {
				// Reached when the server socket is closed or the outer catch ends the loop.
				try {
					if (receiver.SSocket != null)
						receiver.SSocket.close();
				} catch (Exception e) {
					receiver.SevereBuffer.append("SSocket不能被close.原因："+e);
				}
			}
		}
	}
}
