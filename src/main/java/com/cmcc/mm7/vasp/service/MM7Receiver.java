package com.cmcc.mm7.vasp.service;

import java.io.*;
import java.net.*;

public class MM7Receiver {
	boolean isStop;
	ServerSocket SSocket;
	Socket CSocket;
	StringBuffer SevereBuffer = new StringBuffer();

	public MM7Receiver(int port) throws IOException {
		SSocket = new ServerSocket(port);
		new MM7Receiver$1(this, "MM7Receiver").start();
	}

	void ServiceConnect(Socket socket, int n) throws IOException {
		try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
			int len = 0;
			for (String line; !(line = in.readLine()).isEmpty();)
				if (line.toLowerCase().startsWith("content-length:"))
					len = Integer.parseInt(line.substring(15).trim());
			byte[] body = new byte[len];
			in.readFully(body);
			System.out.println(new String(body));
			socket.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
		}
	}

	public static void main(String[] args) throws IOException {
		new MM7Receiver(Integer.parseInt(args[0]));
	}
}
