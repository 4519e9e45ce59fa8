package com.torrorix.remote;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * The client side of an agent: sends it a command over TCP and returns its answer.
 */
public class SnpsFrontalAgent
{
	private String host;
	private int port;

	public SnpsFrontalAgent(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	public SnpsFrontalExecutionInfo executeCommand(SnpsFrontalCommandScenarioLight cmd) throws Exception
	{
		Socket socket = new Socket(host, port);
		try
		{
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(cmd);
			out.flush();
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			return (SnpsFrontalExecutionInfo) in.readObject();
		}
		finally
		{
			socket.close();
		}
	}
}
