package com.cmcc.mm7.vasp.service;

class MM7Receiver$1 extends Thread {
	
	private final MM7Receiver receiver;

	MM7Receiver$1(MM7Receiver receiver,String name) {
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
