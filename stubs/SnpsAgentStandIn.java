// Stand-in for the agent, which really runs scenarios against its repository and the
// data servers and cannot be had here. It listens over TLS on the port given on its command line,
// gives each command it reads the next session number, prints what it received and
// answers an execution info built from it. It checks no password and runs nothing.
// Run it with its key store (see the README):
// java -Djavax.net.ssl.keyStore=target/agent.p12 -Djavax.net.ssl.keyStorePassword=changeit -cp target/classes stubs/SnpsAgentStandIn.java PORT

import com.torrorix.remote.SnpsFrontalCommandScenarioLight;
import com.torrorix.remote.SnpsFrontalExecutionInfo;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLServerSocketFactory;

public class SnpsAgentStandIn
{
	public static void main(String args[]) throws Exception
	{
		ServerSocket server = SSLServerSocketFactory.getDefault().createServerSocket(Integer.parseInt(args[0]));
		System.out.println("Agent stand-in listening on port " + server.getLocalPort());
		long sessionNumber = 0;
		while (true)
		{
			Socket socket = server.accept();
			try
			{
				ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
				SnpsFrontalCommandScenarioLight cmd = (SnpsFrontalCommandScenarioLight) in.readObject();
				sessionNumber++;
				System.out.println("Session " + sessionNumber + ": user=" + cmd.getUser() + " scenario=" + cmd.getScenName() + " version=" + cmd.getScenVersion() + " context=" + cmd.getContextCode() + " synchronous=" + cmd.isSynchrone() + " logLevel=" + cmd.getLogLevel() + " variables=" + cmd.getVariableList());
				ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
				out.writeObject(new SnpsFrontalExecutionInfo(sessionNumber, cmd.getScenName(), cmd.getScenVersion(), cmd.getContextCode(), cmd.isSynchrone() ? "termin\u00e9e" : "d\u00e9marr\u00e9e"));
				out.flush();
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
			finally
			{
				socket.close();
			}
		}
	}
}
