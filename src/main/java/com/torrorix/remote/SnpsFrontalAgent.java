package com.torrorix.remote;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The client side of an agent: sends it a command over TLS, which checks the agent's certificate and host name, and returns its answer.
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
		// The host-name check is set before the first write, which starts the handshake, so the
		// agent's certificate must name this host.
		SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(host, port);
		SSLParameters parameters = socket.getSSLParameters();
		parameters.setEndpointIdentificationAlgorithm("HTTPS");
		socket.setSSLParameters(parameters);
		try
		{
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(cmd);
			out.flush();
			// Created only after the flush, since its constructor blocks until the agent's stream
			// header arrives.
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			return (SnpsFrontalExecutionInfo) in.readObject();
		}
		finally
		{
			socket.close();
		}
	}
}
