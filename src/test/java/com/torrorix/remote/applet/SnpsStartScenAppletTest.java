package com.torrorix.remote.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.List;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.Beans;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class SnpsStartScenAppletTest
{
	private SnpsStartScenApplet applet;
	private String startOutput;

	@Before
	public void setUp() throws Exception
	{
		// Standard output is swapped for a buffer only while the applet is created and is restored
		// in the finally block, so whatever creation prints ends up in startOutput.
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try
		{
			applet = (SnpsStartScenApplet) Beans.instantiate(SnpsStartScenApplet.class.getClassLoader(), "com.torrorix.remote.applet.SnpsStartScenApplet");
		}
		finally
		{
			System.setOut(out);
		}
		startOutput = captured.toString();
	}

	/**
	 * Depth-first search of the component tree where the first matching name wins; null comes back
	 * when nothing matches, so a misspelt name shows up as a NullPointerException in the caller.
	 */
	private Component find(Container container, String name)
	{
		for (Component component : container.getComponents())
		{
			if (name.equals(component.getName()))
				return component;
			if (component instanceof Container)
			{
				Component found = find((Container) component, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private TextComponent field(String name)
	{
		return (TextComponent) find(applet, name);
	}

	private List list()
	{
		return (List) find(applet, "ListVariable");
	}

	private void press(String name)
	{
		// Calling the first action listener directly, rather than posting to the AWT event queue,
		// runs the handler on the test thread, so its effects are visible as soon as this returns.
		Button button = (Button) find(applet, name);
		button.getActionListeners()[0].actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	private void addVariable(String name, String value)
	{
		field("FieldVarName").setText(name);
		field("FieldVarValue").setText(value);
		press("BtnValidVar");
	}

	@Test
	public void startShowsLogLevelThreeAndTitle()
	{
		assertFalse(startOutput, startOutput.contains("UNCAUGHT EXCEPTION"));
		assertEquals("3", ((Choice) find(applet, "LogChoice")).getSelectedItem());
		assertEquals("R\u00e9sultat de votre ex\u00e9cution\n-------------------------------------------", field("TxtAreaLog").getText());
	}

	@Test
	public void addPutsNameEqualsValueAndSkipsAnEmptyValue()
	{
		addVariable("DATE", "2002-10-15");
		addVariable("MODE", "full");
		assertEquals("", field("FieldVarName").getText());
		assertEquals("", field("FieldVarValue").getText());
		// An empty value is ignored, so the list keeps only the two earlier entries, in insertion
		// order.
		addVariable("EMPTY", "");
		assertEquals("[DATE=2002-10-15, MODE=full]", Arrays.toString(list().getItems()));
	}

	@Test
	public void removeBySupprimerAndByDeleteKey()
	{
		addVariable("A", "1");
		addVariable("B", "2");
		addVariable("C", "3");
		// Index 1 plus Button1 removes B; index 0 plus a released Delete key then removes A,
		// leaving only C.
		list().select(1);
		press("Button1");
		assertEquals("[A=1, C=3]", Arrays.toString(list().getItems()));
		list().select(0);
		list().getKeyListeners()[0].keyReleased(new KeyEvent(list(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
		assertEquals("[C=3]", Arrays.toString(list().getItems()));
	}

	@Test
	public void executeSendsTheCommandToTheAgentAndShowsItsAnswer() throws Exception
	{
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		String bin = System.getProperty("java.home") + File.separator + "bin" + File.separator;
		File keyStore = new File("target/test-agent.p12");
		// keytool refuses an alias that already exists, so any old key store goes first; the SAN
		// entries let the host name check for localhost pass.
		keyStore.delete();
		assertEquals(0, new ProcessBuilder(bin + "keytool", "-genkeypair", "-alias", "agent", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-keystore", keyStore.getPath(), "-storepass", "changeit").inheritIO().start().waitFor());
		// These make the default SSL socket factory trust the generated certificate, and must be
		// set before that factory is first built in this JVM.
		System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
		Process agent = new ProcessBuilder(bin + "java", "-Djavax.net.ssl.keyStore=" + keyStore.getPath(), "-Djavax.net.ssl.keyStorePassword=changeit", "-cp", "target/classes", "stubs/SnpsAgentStandIn.java", String.valueOf(port)).redirectErrorStream(true).start();
		try
		{
			BufferedReader agentOutput = new BufferedReader(new InputStreamReader(agent.getInputStream()));
			// Waiting for this line ensures the server socket is open before the applet connects.
			assertTrue(agentOutput.readLine().contains("listening"));
			field("FieldHost").setText("localhost");
			field("FieldPort").setText(String.valueOf(port));
			field("FieldSnpsUser").setText("SUPERVISOR");
			field("FieldSnpsPwd").setText("secret");
			field("FieldScenName").setText("LOAD_DWH");
			field("FieldScenVersion").setText("001");
			field("FieldContext").setText("GLOBAL");
			((Checkbox) find(applet, "CBSyncExe")).setState(true);
			((Choice) find(applet, "LogChoice")).select("5");
			addVariable("DATE", "2002-10-15");
			press("BtnExecute");
			String log = field("TxtAreaLog").getText();
			assertTrue(log, log.startsWith("R\u00e9sultat de votre ex\u00e9cution"));
			assertTrue(log, log.contains("LOAD_DWH") && log.contains("001") && log.contains("GLOBAL"));
			assertEquals("Session 1: user=SUPERVISOR scenario=LOAD_DWH version=001 context=GLOBAL synchronous=true logLevel=5 variables=[DATE=2002-10-15]", agentOutput.readLine());
		}
		finally
		{
			agent.destroy();
		}
		// A non-numeric port fails number parsing, and the log then holds only the error line with
		// that exception's message.
		field("FieldPort").setText("abc");
		press("BtnExecute");
		assertEquals("Erreur lors de l'ex\u00e9cution : For input string: \"abc\"", field("TxtAreaLog").getText());
	}
}
