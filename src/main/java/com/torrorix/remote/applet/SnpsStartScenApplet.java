/*
 * An AWT form that launches a scenario remotely. It collects an agent host and port, a user and
 * password, a scenario name, version and context, a log level, a synchronous flag and a list of
 * name=value variables. On Execute it packs these into a SnpsFrontalCommandScenarioLight, sends it
 * through a SnpsFrontalAgent and prints the returned execution info in a read-only text area. Each
 * widget is built lazily by its getter and cached in an ivj field. init stacks five panels that
 * pull in those widgets and then registers a single shared listener. Every event passes through a
 * connEtoC wrapper that catches any Throwable and prints it to standard output.
 */
package com.torrorix.remote.applet;

import com.torrorix.remote.SnpsFrontalAgent;
import com.torrorix.remote.SnpsFrontalCommandScenarioLight;
import com.torrorix.remote.SnpsFrontalExecutionInfo;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.util.ResourceBundle;
import java.util.Vector;

public class SnpsStartScenApplet extends Applet
{
	/**
	 * Loaded once when the class is initialized and shared by every instance for all labels and
	 * messages. It is declared before LOG_TITLE on purpose, because static initializers run in
	 * textual order and LOG_TITLE reads from it. A missing bundle makes getBundle throw, which
	 * fails class initialization.
	 */
	private static ResourceBundle resapplet = ResourceBundle.getBundle("com/torrorix/res/applet");
	/**
	 * Name of the applet parameter whose value init copies into the port field, so the page that
	 * embeds the applet supplies the agent port.
	 */
	private static final String PORT_PARAM = "SNPS_AGENT_PORT";
	/**
	 * Localized heading followed by a dashed rule. It is reused as the first line of every log
	 * text so each result starts with the same banner.
	 */
	private static final String LOG_TITLE = resapplet.getString("R\u00e9sultat_de_vote_execution") + "\n-------------------------------------------";
	/**
	 * Each ivj widget field stays null until its getter first runs. From then on the getter
	 * returns that same instance, so the panels, the listener comparisons and the execute code all
	 * see one object per widget.
	 */
	private Button ivjBtnExecute = null;
	private Checkbox ivjCBSyncExe = null;
	private TextField ivjFieldContext = null;
	private TextField ivjFieldHost = null;
	private TextField ivjFieldPort = null;
	private TextField ivjFieldScenName = null;
	private TextField ivjFieldScenVersion = null;
	private TextField ivjFieldSnpsPwd = null;
	private TextField ivjFieldSnpsUser = null;
	private Label ivjHostLabel = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel10 = null;
	private Label ivjLabel11 = null;
	private Label ivjLabel12 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel22 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Panel ivjPanel2 = null;
	private Panel ivjPanel3 = null;
	private Panel ivjPanel4 = null;
	private Label ivjPortLabel = null;
	/**
	 * A single listener for the three buttons and for key releases on the variable list. It finds
	 * the source by comparing references against the cached widgets, so one handler instance can
	 * serve several components.
	 */
	class IvjEventHandler implements ActionListener, KeyListener
	{
		public void actionPerformed(ActionEvent event)
		{
			// The == test works because getBtnExecute returns the exact instance that
			// initConnections registered. A widget that was built twice would never match. The if
			// statements are independent, so at most one matches a given source.
			if (event.getSource() == SnpsStartScenApplet.this.getBtnExecute())
				connEtoC1(event);
			if (event.getSource() == SnpsStartScenApplet.this.getBtnValidVar())
				connEtoC2(event);
			if (event.getSource() == SnpsStartScenApplet.this.getButton1())
				connEtoC3(event);
		}

		public void keyPressed(KeyEvent event)
		{
		}

		public void keyReleased(KeyEvent event)
		{
			// Only the variable list was given this handler as a key listener, so this is the only
			// source that can reach here.
			if (event.getSource() == SnpsStartScenApplet.this.getListVariable())
				connEtoC4(event);
		}

		public void keyTyped(KeyEvent event)
		{
		}
	}

	/**
	 * Created in the constructor, so it is non-null before init calls initConnections. The same
	 * instance is added to all four widgets.
	 */
	IvjEventHandler ivjEventHandler;
	private Label ivjLabel5;
	private Choice ivjLogChoice;
	private Label ivjLabel6;
	private Label ivjLabel7;
	private Label ivjLabel8;
	/**
	 * Holds the pending variables as display strings of the form name=value.
	 * btnExecute_ActionPerformed reads them back in display order.
	 */
	private List ivjListVariable;
	private Panel ivjPanel5;
	private Panel ivjPanel6;
	private Button ivjBtnValidVar;
	private TextField ivjFieldVarName;
	private TextField ivjFieldVarValue;
	/**
	 * Output area that holds the banner, the in-progress text, the execution result or the error
	 * message. Every write replaces the whole text rather than appending to it.
	 */
	private TextArea ivjTxtAreaLog;
	private Button ivjButton1;

	/**
	 * Only prepares the event handler. Widgets and layout are built later in init.
	 */
	public SnpsStartScenApplet()
	{
		ivjEventHandler = new IvjEventHandler();
	}

	/**
	 * Removes the currently selected row of the variable list by index, the same as
	 * button1_ActionPerformed does.
	 */
	public void btnCancelVar_ActionPerformed()
	{
		getListVariable().remove(getListVariable().getSelectedIndex());
	}

	/**
	 * Runs on the thread that delivered the button event, and the call to executeCommand blocks
	 * until the agent answers. A failure raised after the command is built, such as a bad port or
	 * an agent error, is caught here and written to the log area instead of propagating.
	 */
	public void btnExecute_ActionPerformed()
	{
		getTxtAreaLog().setText(LOG_TITLE + "\n" + resapplet.getString("en_cours..."));
		// Copies the list rows in display order, so the Vector receives the raw name=value strings
		// exactly as shown. The capacity is sized to the row count, which avoids regrowth.
		Vector varList = new Vector(getListVariable().getItemCount());
		for (int i = 0; i < getListVariable().getItemCount(); i++)
			varList.addElement(getListVariable().getItem(i));

		// The command is built from the current field text with no trimming or validation. An
		// empty user or password is passed through as an empty string.
		SnpsFrontalCommandScenarioLight cmd = new SnpsFrontalCommandScenarioLight(getFieldSnpsUser().getText(), getFieldSnpsPwd().getText());
		cmd.setContextCode(getFieldContext().getText());
		cmd.setSynchrone(getCBSyncExe().getState());
		cmd.setScenName(getFieldScenName().getText());
		cmd.setScenVersion(getFieldScenVersion().getText());
		// The selected log level is sent as its string, one of the items "0" to "5" that
		// getLogChoice added.
		cmd.setLogLevel(getLogChoice().getSelectedItem());
		cmd.setVariableList(varList);
		try
		{
			// The port text must parse as an int. For example, an empty field or "80a" makes
			// parseInt throw NumberFormatException, which lands in the catch below before any
			// connection is attempted and before the cursor changes.
			SnpsFrontalAgent frontalAgent = new SnpsFrontalAgent(getFieldHost().getText(), Integer.parseInt(getFieldPort().getText()));
			// The wait cursor covers only the blocking executeCommand call. On success the next
			// line restores the default cursor.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			SnpsFrontalExecutionInfo info = frontalAgent.executeCommand(cmd);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			// The result replaces the in-progress text and appears under the same banner, using
			// the info object's own toString format.
			getTxtAreaLog().setText(LOG_TITLE + "\n" + info.toString());
		}
		catch (Exception exception)
		{
			// Shows a localized prefix followed by the exception message. If the message is null,
			// string concatenation renders it as the text null.
			getTxtAreaLog().setText(resapplet.getString("Erreur_lors_de_l'\u00e9x\u00e9cution") + exception.getMessage());
		}
	}

	/**
	 * Adds a variable only when both the name and the value fields are non-empty. Otherwise
	 * nothing happens and both fields keep their text. Duplicate names are not checked, so adding
	 * the same name twice gives two rows.
	 */
	public void btnValidVar_ActionPerformed()
	{
		if (getFieldVarName().getText() != null && !getFieldVarName().getText().equals("") && getFieldVarValue().getText() != null && !getFieldVarValue().getText().equals(""))
		{
			// For example, the name DIR and the value /tmp produce the row DIR=/tmp. An = inside
			// the name or the value is kept as typed.
			getListVariable().add(getFieldVarName().getText() + "=" + getFieldVarValue().getText());
			// Clearing both fields only after a successful add leaves the form ready for the next
			// pair.
			getFieldVarName().setText("");
			getFieldVarValue().setText("");
		}
	}

	/**
	 * Reached from the button built by getButton1. It removes the selected row by its index, and
	 * any exception from that removal is caught by connEtoC3.
	 */
	public void button1_ActionPerformed()
	{
		getListVariable().remove(getListVariable().getSelectedIndex());
	}

	/**
	 * Wraps the execute action so that nothing thrown escapes into the AWT event dispatch.
	 * Anything not caught inside btnExecute_ActionPerformed is printed by handleException. The
	 * event argument is not used.
	 */
	private void connEtoC1(ActionEvent event)
	{
		try
		{
			btnExecute_ActionPerformed();
		}
		catch (Throwable throwable)
		{
			handleException(throwable);
		}
	}

	/**
	 * Same catch-all wrapper, here around adding a variable.
	 */
	private void connEtoC2(ActionEvent event)
	{
		try
		{
			btnValidVar_ActionPerformed();
		}
		catch (Throwable throwable)
		{
			handleException(throwable);
		}
	}

	/**
	 * Same catch-all wrapper, here around removing the selected variable.
	 */
	private void connEtoC3(ActionEvent event)
	{
		try
		{
			button1_ActionPerformed();
		}
		catch (Throwable throwable)
		{
			handleException(throwable);
		}
	}

	/**
	 * Passes the key event on, since listVariable_KeyReleased needs the key code to decide whether
	 * to remove a row.
	 */
	private void connEtoC4(KeyEvent event)
	{
		try
		{
			listVariable_KeyReleased(event);
		}
		catch (Throwable throwable)
		{
			handleException(throwable);
		}
	}

	/**
	 * Adds nothing beyond the Applet lifecycle, and no resources are released here.
	 */
	public void destroy()
	{
		super.destroy();
	}

	/**
	 * Returns fixed descriptive text that is independent of the form state.
	 */
	public String getAppletInfo()
	{
		return "SnpsStartScenApplet\n\nInsert the type's description here.\nCreation date: (15/10/2002 16:48:32)\n@author: Sam\n";
	}

	/**
	 * Lazy getter, and the other widget and panel getters repeat the same pattern. It builds the
	 * widget on the first call and caches it. If construction throws, the error is printed and
	 * whatever was assigned so far, possibly null, is returned.
	 */
	private Button getBtnExecute()
	{
		if (ivjBtnExecute == null)
			try
			{
				ivjBtnExecute = new Button();
				ivjBtnExecute.setName("BtnExecute");
				ivjBtnExecute.setLabel(resapplet.getString("BtnExecute_label"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjBtnExecute;
	}

	private Button getBtnValidVar()
	{
		if (ivjBtnValidVar == null)
			try
			{
				ivjBtnValidVar = new Button();
				ivjBtnValidVar.setName("BtnValidVar");
				ivjBtnValidVar.setLabel(resapplet.getString("BtnValidVar_label"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjBtnValidVar;
	}

	private Button getButton1()
	{
		if (ivjButton1 == null)
			try
			{
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				ivjButton1.setLabel(resapplet.getString("Button1_label"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjButton1;
	}

	/**
	 * Starts unchecked, so setSynchrone receives false unless the user ticks the box.
	 */
	private Checkbox getCBSyncExe()
	{
		if (ivjCBSyncExe == null)
			try
			{
				ivjCBSyncExe = new Checkbox();
				ivjCBSyncExe.setName("CBSyncExe");
				ivjCBSyncExe.setLabel(resapplet.getString("CBSyncExe_label"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjCBSyncExe;
	}

	private TextField getFieldContext()
	{
		if (ivjFieldContext == null)
			try
			{
				ivjFieldContext = new TextField();
				ivjFieldContext.setName("FieldContext");
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjFieldContext;
	}

	private TextField getFieldHost()
	{
		if (ivjFieldHost == null)
			try
			{
				ivjFieldHost = new TextField();
				ivjFieldHost.setName("FieldHost");
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjFieldHost;
	}

	/**
	 * Starts empty. init later fills it from the applet parameter named by PORT_PARAM, and
	 * btnExecute_ActionPerformed parses it as an int.
	 */
	private TextField getFieldPort()
	{
		if (ivjFieldPort == null)
			try
			{
				ivjFieldPort = new TextField();
				ivjFieldPort.setName("FieldPort");
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjFieldPort;
	}

	private TextField getFieldScenName()
	{
		if (ivjFieldScenName == null)
			try
			{
				ivjFieldScenName = new TextField();
				ivjFieldScenName.setName("FieldScenName");
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjFieldScenName;
	}

	private TextField getFieldScenVersion()
	{
		if (ivjFieldScenVersion == null)
			try
			{
				ivjFieldScenVersion = new TextField();
				ivjFieldScenVersion.setName("FieldScenVersion");
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjFieldScenVersion;
	}

	/**
	 * The echo character masks the password on screen only. getText still returns the plain text
	 * that is passed to the command.
	 */
	private TextField getFieldSnpsPwd()
	{
		if (ivjFieldSnpsPwd == null)
			try
			{
				ivjFieldSnpsPwd = new TextField();
				ivjFieldSnpsPwd.setName("FieldSnpsPwd");
				ivjFieldSnpsPwd.setEchoChar('*');
				ivjFieldSnpsPwd.setForeground(Color.black);
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjFieldSnpsPwd;
	}

	private TextField getFieldSnpsUser()
	{
		if (ivjFieldSnpsUser == null)
			try
			{
				ivjFieldSnpsUser = new TextField();
				ivjFieldSnpsUser.setName("FieldSnpsUser");
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjFieldSnpsUser;
	}

	private TextField getFieldVarName()
	{
		if (ivjFieldVarName == null)
			try
			{
				ivjFieldVarName = new TextField();
				ivjFieldVarName.setName("FieldVarName");
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjFieldVarName;
	}

	private TextField getFieldVarValue()
	{
		if (ivjFieldVarValue == null)
			try
			{
				ivjFieldVarValue = new TextField();
				ivjFieldVarValue.setName("FieldVarValue");
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjFieldVarValue;
	}

	private Label getHostLabel()
	{
		if (ivjHostLabel == null)
			try
			{
				ivjHostLabel = new Label();
				ivjHostLabel.setName("HostLabel");
				ivjHostLabel.setText(resapplet.getString("HostLabel_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjHostLabel;
	}

	private Label getLabel1()
	{
		if (ivjLabel1 == null)
			try
			{
				ivjLabel1 = new Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new Font("Arial", Font.BOLD, 14));
				ivjLabel1.setText(resapplet.getString("Label1_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel1;
	}

	private Label getLabel10()
	{
		if (ivjLabel10 == null)
			try
			{
				ivjLabel10 = new Label();
				ivjLabel10.setName("Label10");
				ivjLabel10.setText(resapplet.getString("Label10_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel10;
	}

	private Label getLabel11()
	{
		if (ivjLabel11 == null)
			try
			{
				ivjLabel11 = new Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setText(resapplet.getString("Label11_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel11;
	}

	private Label getLabel12()
	{
		if (ivjLabel12 == null)
			try
			{
				ivjLabel12 = new Label();
				ivjLabel12.setName("Label12");
				ivjLabel12.setText(resapplet.getString("Label12_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel12;
	}

	private Label getLabel2()
	{
		if (ivjLabel2 == null)
			try
			{
				ivjLabel2 = new Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new Font("Arial", Font.BOLD, 14));
				ivjLabel2.setText(resapplet.getString("Label2_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel2;
	}

	private Label getLabel22()
	{
		if (ivjLabel22 == null)
			try
			{
				ivjLabel22 = new Label();
				ivjLabel22.setName("Label22");
				ivjLabel22.setFont(new Font("Arial", Font.BOLD, 14));
				ivjLabel22.setText(resapplet.getString("Label22_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel22;
	}

	private Label getLabel3()
	{
		if (ivjLabel3 == null)
			try
			{
				ivjLabel3 = new Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setText(resapplet.getString("Label3_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel3;
	}

	private Label getLabel4()
	{
		if (ivjLabel4 == null)
			try
			{
				ivjLabel4 = new Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setText(resapplet.getString("Label4_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel4;
	}

	private Label getLabel5()
	{
		if (ivjLabel5 == null)
			try
			{
				ivjLabel5 = new Label();
				ivjLabel5.setName("Label5");
				ivjLabel5.setText(resapplet.getString("Label5_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel5;
	}

	private Label getLabel6()
	{
		if (ivjLabel6 == null)
			try
			{
				ivjLabel6 = new Label();
				ivjLabel6.setName("Label6");
				ivjLabel6.setFont(new Font("Arial", Font.BOLD, 14));
				ivjLabel6.setText(resapplet.getString("Label6_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel6;
	}

	private Label getLabel7()
	{
		if (ivjLabel7 == null)
			try
			{
				ivjLabel7 = new Label();
				ivjLabel7.setName("Label7");
				ivjLabel7.setText(resapplet.getString("Nom"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel7;
	}

	private Label getLabel8()
	{
		if (ivjLabel8 == null)
			try
			{
				ivjLabel8 = new Label();
				ivjLabel8.setName("Label8");
				ivjLabel8.setText(resapplet.getString("Valeur"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLabel8;
	}

	/**
	 * A list of three visible rows with the default single selection, so getSelectedIndex refers
	 * to at most one row.
	 */
	private List getListVariable()
	{
		if (ivjListVariable == null)
			try
			{
				ivjListVariable = new List(3);
				ivjListVariable.setName("ListVariable");
				ivjListVariable.setEnabled(true);
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjListVariable;
	}

	/**
	 * Offers the levels 0 to 5 as strings in ascending order. init preselects "3", which is the
	 * value sent when the user changes nothing.
	 */
	private Choice getLogChoice()
	{
		if (ivjLogChoice == null)
			try
			{
				ivjLogChoice = new Choice();
				ivjLogChoice.setName("LogChoice");
				ivjLogChoice.add("0");
				ivjLogChoice.add("1");
				ivjLogChoice.add("2");
				ivjLogChoice.add("3");
				ivjLogChoice.add("4");
				ivjLogChoice.add("5");
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjLogChoice;
	}

	/**
	 * Connection panel. Row 0 holds a bold title spanning two columns. Row 1 holds the host and
	 * port labels, and row 2 holds their fields, which share the extra width equally because both
	 * have weightx 1.
	 */
	private Panel getPanel2()
	{
		if (ivjPanel2 == null)
			try
			{
				ivjPanel2 = new Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(new GridBagLayout());
				ivjPanel2.setBackground(Color.lightGray);
				GridBagConstraints constraintsLabel1 = new GridBagConstraints();
				constraintsLabel1.gridx = 0;
				constraintsLabel1.gridy = 0;
				constraintsLabel1.gridwidth = 2;
				constraintsLabel1.anchor = GridBagConstraints.WEST;
				constraintsLabel1.insets = new Insets(0, 8, 0, 4);
				// The getPanel2() call inside its own builder is not a recursion problem, because
				// ivjPanel2 is already assigned above and the getter just returns it. Moving that
				// assignment below the adds would make the getter recurse without end.
				getPanel2().add(getLabel1(), constraintsLabel1);
				GridBagConstraints constraintsHostLabel = new GridBagConstraints();
				constraintsHostLabel.gridx = 0;
				constraintsHostLabel.gridy = 1;
				constraintsHostLabel.anchor = GridBagConstraints.WEST;
				constraintsHostLabel.insets = new Insets(0, 8, 0, 4);
				getPanel2().add(getHostLabel(), constraintsHostLabel);
				GridBagConstraints constraintsFieldHost = new GridBagConstraints();
				constraintsFieldHost.gridx = 0;
				constraintsFieldHost.gridy = 2;
				constraintsFieldHost.fill = GridBagConstraints.HORIZONTAL;
				constraintsFieldHost.weightx = 1.0D;
				constraintsFieldHost.insets = new Insets(0, 8, 4, 4);
				getPanel2().add(getFieldHost(), constraintsFieldHost);
				GridBagConstraints constraintsPortLabel = new GridBagConstraints();
				constraintsPortLabel.gridx = 1;
				constraintsPortLabel.gridy = 1;
				constraintsPortLabel.anchor = GridBagConstraints.WEST;
				getPanel2().add(getPortLabel(), constraintsPortLabel);
				GridBagConstraints constraintsFieldPort = new GridBagConstraints();
				constraintsFieldPort.gridx = 1;
				constraintsFieldPort.gridy = 2;
				constraintsFieldPort.fill = GridBagConstraints.HORIZONTAL;
				constraintsFieldPort.weightx = 1.0D;
				constraintsFieldPort.insets = new Insets(0, 0, 4, 8);
				getPanel2().add(getFieldPort(), constraintsFieldPort);
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjPanel2;
	}

	/**
	 * Scenario panel. Name, version and log level labels sit above their inputs in columns 0, 1
	 * and 2. The context field and the synchronous checkbox sit further down.
	 */
	private Panel getPanel3()
	{
		if (ivjPanel3 == null)
			try
			{
				ivjPanel3 = new Panel();
				ivjPanel3.setName("Panel3");
				ivjPanel3.setLayout(new GridBagLayout());
				ivjPanel3.setBackground(Color.lightGray);
				GridBagConstraints constraintsLabel2 = new GridBagConstraints();
				constraintsLabel2.gridx = 0;
				constraintsLabel2.gridy = 0;
				constraintsLabel2.anchor = GridBagConstraints.WEST;
				constraintsLabel2.insets = new Insets(0, 8, 0, 0);
				getPanel3().add(getLabel2(), constraintsLabel2);
				GridBagConstraints constraintsLabel3 = new GridBagConstraints();
				constraintsLabel3.gridx = 0;
				constraintsLabel3.gridy = 1;
				// A gridheight of 2 makes the label occupy rows 1 and 2. The version label does
				// the same, and this lines both up with the log-level label, which is in row 2
				// alone.
				constraintsLabel3.gridheight = 2;
				constraintsLabel3.anchor = GridBagConstraints.WEST;
				constraintsLabel3.insets = new Insets(0, 8, 0, 0);
				getPanel3().add(getLabel3(), constraintsLabel3);
				GridBagConstraints constraintsFieldScenName = new GridBagConstraints();
				constraintsFieldScenName.gridx = 0;
				constraintsFieldScenName.gridy = 3;
				constraintsFieldScenName.fill = GridBagConstraints.HORIZONTAL;
				constraintsFieldScenName.weightx = 1.0D;
				constraintsFieldScenName.insets = new Insets(0, 8, 4, 4);
				getPanel3().add(getFieldScenName(), constraintsFieldScenName);
				GridBagConstraints constraintsLabel4 = new GridBagConstraints();
				constraintsLabel4.gridx = 1;
				constraintsLabel4.gridy = 1;
				constraintsLabel4.gridheight = 2;
				constraintsLabel4.anchor = GridBagConstraints.WEST;
				constraintsLabel4.insets = new Insets(0, 0, 1, 0);
				getPanel3().add(getLabel4(), constraintsLabel4);
				GridBagConstraints constraintsFieldScenVersion = new GridBagConstraints();
				constraintsFieldScenVersion.gridx = 1;
				constraintsFieldScenVersion.gridy = 3;
				constraintsFieldScenVersion.fill = GridBagConstraints.HORIZONTAL;
				constraintsFieldScenVersion.weightx = 1.0D;
				constraintsFieldScenVersion.insets = new Insets(0, 0, 4, 4);
				getPanel3().add(getFieldScenVersion(), constraintsFieldScenVersion);
				GridBagConstraints constraintsLabel12 = new GridBagConstraints();
				constraintsLabel12.gridx = 0;
				constraintsLabel12.gridy = 4;
				constraintsLabel12.anchor = GridBagConstraints.WEST;
				constraintsLabel12.insets = new Insets(0, 8, 0, 0);
				getPanel3().add(getLabel12(), constraintsLabel12);
				GridBagConstraints constraintsFieldContext = new GridBagConstraints();
				constraintsFieldContext.gridx = 0;
				constraintsFieldContext.gridy = 6;
				constraintsFieldContext.fill = GridBagConstraints.HORIZONTAL;
				constraintsFieldContext.weightx = 1.0D;
				constraintsFieldContext.insets = new Insets(0, 8, 4, 4);
				getPanel3().add(getFieldContext(), constraintsFieldContext);
				GridBagConstraints constraintsCBSyncExe = new GridBagConstraints();
				constraintsCBSyncExe.gridx = 1;
				constraintsCBSyncExe.gridy = 5;
				constraintsCBSyncExe.gridwidth = 2;
				constraintsCBSyncExe.gridheight = 2;
				constraintsCBSyncExe.fill = GridBagConstraints.HORIZONTAL;
				constraintsCBSyncExe.anchor = GridBagConstraints.WEST;
				constraintsCBSyncExe.insets = new Insets(0, 0, 4, 0);
				getPanel3().add(getCBSyncExe(), constraintsCBSyncExe);
				GridBagConstraints constraintsLogChoice = new GridBagConstraints();
				constraintsLogChoice.gridx = 2;
				constraintsLogChoice.gridy = 3;
				constraintsLogChoice.fill = GridBagConstraints.HORIZONTAL;
				constraintsLogChoice.insets = new Insets(0, 0, 4, 8);
				getPanel3().add(getLogChoice(), constraintsLogChoice);
				GridBagConstraints constraintsLabel5 = new GridBagConstraints();
				constraintsLabel5.gridx = 2;
				constraintsLabel5.gridy = 2;
				getPanel3().add(getLabel5(), constraintsLabel5);
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjPanel3;
	}

	/**
	 * Credentials panel: a bold title in row 0, the user and password labels in row 1, and the two
	 * fields in row 2 with equal horizontal weight.
	 */
	private Panel getPanel4()
	{
		if (ivjPanel4 == null)
			try
			{
				ivjPanel4 = new Panel();
				ivjPanel4.setName("Panel4");
				ivjPanel4.setLayout(new GridBagLayout());
				ivjPanel4.setBackground(Color.lightGray);
				GridBagConstraints constraintsLabel22 = new GridBagConstraints();
				constraintsLabel22.gridx = 0;
				constraintsLabel22.gridy = 0;
				constraintsLabel22.anchor = GridBagConstraints.SOUTHWEST;
				constraintsLabel22.insets = new Insets(0, 8, 0, 0);
				getPanel4().add(getLabel22(), constraintsLabel22);
				GridBagConstraints constraintsLabel10 = new GridBagConstraints();
				constraintsLabel10.gridx = 0;
				constraintsLabel10.gridy = 1;
				constraintsLabel10.anchor = GridBagConstraints.WEST;
				constraintsLabel10.insets = new Insets(0, 8, 0, 4);
				getPanel4().add(getLabel10(), constraintsLabel10);
				GridBagConstraints constraintsLabel11 = new GridBagConstraints();
				constraintsLabel11.gridx = 1;
				constraintsLabel11.gridy = 1;
				constraintsLabel11.anchor = GridBagConstraints.WEST;
				getPanel4().add(getLabel11(), constraintsLabel11);
				GridBagConstraints constraintsFieldSnpsUser = new GridBagConstraints();
				constraintsFieldSnpsUser.gridx = 0;
				constraintsFieldSnpsUser.gridy = 2;
				constraintsFieldSnpsUser.fill = GridBagConstraints.HORIZONTAL;
				constraintsFieldSnpsUser.weightx = 1.0D;
				constraintsFieldSnpsUser.insets = new Insets(0, 8, 4, 4);
				getPanel4().add(getFieldSnpsUser(), constraintsFieldSnpsUser);
				GridBagConstraints constraintsFieldSnpsPwd = new GridBagConstraints();
				constraintsFieldSnpsPwd.gridx = 1;
				constraintsFieldSnpsPwd.gridy = 2;
				constraintsFieldSnpsPwd.fill = GridBagConstraints.HORIZONTAL;
				constraintsFieldSnpsPwd.weightx = 1.0D;
				constraintsFieldSnpsPwd.insets = new Insets(0, 0, 4, 8);
				getPanel4().add(getFieldSnpsPwd(), constraintsFieldSnpsPwd);
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjPanel4;
	}

	/**
	 * Variables panel. The name and value inputs sit in columns 0 and 2 with the add button in
	 * column 3, and the list sits below with the remove button beside it.
	 */
	private Panel getPanel5()
	{
		if (ivjPanel5 == null)
			try
			{
				ivjPanel5 = new Panel();
				ivjPanel5.setName("Panel5");
				ivjPanel5.setLayout(new GridBagLayout());
				ivjPanel5.setBackground(Color.lightGray);
				GridBagConstraints constraintsLabel6 = new GridBagConstraints();
				constraintsLabel6.gridx = 0;
				constraintsLabel6.gridy = 0;
				constraintsLabel6.fill = GridBagConstraints.HORIZONTAL;
				constraintsLabel6.anchor = GridBagConstraints.WEST;
				constraintsLabel6.insets = new Insets(0, 8, 0, 0);
				getPanel5().add(getLabel6(), constraintsLabel6);
				GridBagConstraints constraintsFieldVarName = new GridBagConstraints();
				constraintsFieldVarName.gridx = 0;
				constraintsFieldVarName.gridy = 2;
				constraintsFieldVarName.fill = GridBagConstraints.HORIZONTAL;
				constraintsFieldVarName.weightx = 1.0D;
				constraintsFieldVarName.insets = new Insets(0, 8, 2, 4);
				getPanel5().add(getFieldVarName(), constraintsFieldVarName);
				GridBagConstraints constraintsFieldVarValue = new GridBagConstraints();
				constraintsFieldVarValue.gridx = 2;
				constraintsFieldVarValue.gridy = 2;
				constraintsFieldVarValue.fill = GridBagConstraints.HORIZONTAL;
				constraintsFieldVarValue.anchor = GridBagConstraints.NORTHWEST;
				constraintsFieldVarValue.weightx = 1.0D;
				constraintsFieldVarValue.insets = new Insets(0, 0, 2, 4);
				getPanel5().add(getFieldVarValue(), constraintsFieldVarValue);
				GridBagConstraints constraintsLabel7 = new GridBagConstraints();
				constraintsLabel7.gridx = 0;
				constraintsLabel7.gridy = 1;
				constraintsLabel7.fill = GridBagConstraints.HORIZONTAL;
				constraintsLabel7.anchor = GridBagConstraints.WEST;
				constraintsLabel7.insets = new Insets(0, 8, 0, 0);
				getPanel5().add(getLabel7(), constraintsLabel7);
				GridBagConstraints constraintsLabel8 = new GridBagConstraints();
				constraintsLabel8.gridx = 2;
				constraintsLabel8.gridy = 1;
				constraintsLabel8.fill = GridBagConstraints.HORIZONTAL;
				constraintsLabel8.anchor = GridBagConstraints.WEST;
				constraintsLabel8.insets = new Insets(0, 4, 0, 0);
				getPanel5().add(getLabel8(), constraintsLabel8);
				GridBagConstraints constraintsBtnValidVar = new GridBagConstraints();
				constraintsBtnValidVar.gridx = 3;
				constraintsBtnValidVar.gridy = 2;
				constraintsBtnValidVar.gridheight = 2;
				constraintsBtnValidVar.fill = GridBagConstraints.HORIZONTAL;
				constraintsBtnValidVar.insets = new Insets(0, 0, 0, 8);
				getPanel5().add(getBtnValidVar(), constraintsBtnValidVar);
				GridBagConstraints constraintsListVariable = new GridBagConstraints();
				constraintsListVariable.gridx = 0;
				constraintsListVariable.gridy = 4;
				// The list spans columns 0 to 2. No component is placed in column 1 alone, so that
				// column contributes no width of its own. The weights of 1 let the list take the
				// panel's spare space in both directions.
				constraintsListVariable.gridwidth = 3;
				constraintsListVariable.fill = GridBagConstraints.BOTH;
				constraintsListVariable.weightx = 1.0D;
				constraintsListVariable.weighty = 1.0D;
				constraintsListVariable.insets = new Insets(0, 8, 0, 4);
				getPanel5().add(getListVariable(), constraintsListVariable);
				GridBagConstraints constraintsButton1 = new GridBagConstraints();
				constraintsButton1.gridx = 3;
				constraintsButton1.gridy = 4;
				constraintsButton1.fill = GridBagConstraints.HORIZONTAL;
				constraintsButton1.anchor = GridBagConstraints.NORTHWEST;
				constraintsButton1.insets = new Insets(0, 0, 0, 8);
				getPanel5().add(getButton1(), constraintsButton1);
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjPanel5;
	}

	/**
	 * Action panel, with the execute button on the left and the log area on the right taking all
	 * spare space.
	 */
	private Panel getPanel6()
	{
		if (ivjPanel6 == null)
			try
			{
				ivjPanel6 = new Panel();
				ivjPanel6.setName("Panel6");
				ivjPanel6.setLayout(new GridBagLayout());
				ivjPanel6.setBackground(Color.lightGray);
				GridBagConstraints constraintsBtnExecute = new GridBagConstraints();
				constraintsBtnExecute.gridx = 0;
				constraintsBtnExecute.gridy = 0;
				constraintsBtnExecute.fill = GridBagConstraints.HORIZONTAL;
				constraintsBtnExecute.anchor = GridBagConstraints.WEST;
				// Adds 30 pixels to the button's preferred height, which makes it a tall target
				// beside the log.
				constraintsBtnExecute.ipady = 30;
				constraintsBtnExecute.insets = new Insets(0, 8, 0, 0);
				getPanel6().add(getBtnExecute(), constraintsBtnExecute);
				GridBagConstraints constraintsTxtAreaLog = new GridBagConstraints();
				constraintsTxtAreaLog.gridx = 1;
				constraintsTxtAreaLog.gridy = 0;
				constraintsTxtAreaLog.anchor = GridBagConstraints.NORTH;
				constraintsTxtAreaLog.weightx = 1.0D;
				constraintsTxtAreaLog.weighty = 1.0D;
				// A negative ipady shrinks the text area's preferred height by 80 pixels, so the
				// default TextArea size does not force the applet taller than its 553-pixel
				// height.
				constraintsTxtAreaLog.ipady = -80;
				constraintsTxtAreaLog.insets = new Insets(8, 8, 8, 8);
				getPanel6().add(getTxtAreaLog(), constraintsTxtAreaLog);
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjPanel6;
	}

	private Label getPortLabel()
	{
		if (ivjPortLabel == null)
			try
			{
				ivjPortLabel = new Label();
				ivjPortLabel.setName("PortLabel");
				ivjPortLabel.setText(resapplet.getString("PortLabel_text"));
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjPortLabel;
	}

	/**
	 * Read-only but enabled, so the user can still select and copy the result text while only the
	 * code can change it.
	 */
	private TextArea getTxtAreaLog()
	{
		if (ivjTxtAreaLog == null)
			try
			{
				ivjTxtAreaLog = new TextArea();
				ivjTxtAreaLog.setName("TxtAreaLog");
				ivjTxtAreaLog.setText("");
				ivjTxtAreaLog.setEnabled(true);
				ivjTxtAreaLog.setEditable(false);
			}
			catch (Throwable throwable)
			{
				handleException(throwable);
			}
		return ivjTxtAreaLog;
	}

	/**
	 * Shared sink for every caught Throwable. It prints a banner and the stack trace to standard
	 * output and lets the caller continue, so a failed getter returns its field unchanged and a
	 * failed action leaves the form as it was.
	 */
	private void handleException(Throwable throwable)
	{
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		throwable.printStackTrace(System.out);
	}

	/**
	 * Builds the whole form: it stacks the five panels from top to bottom, wires the listener and
	 * then fills in defaults. If any step throws, the rest of init is skipped and the error is
	 * only printed.
	 */
	public void init()
	{
		try
		{
			super.init();
			setName("SnpsStartScenApplet");
			setLayout(new GridBagLayout());
			// A fixed starting size of 411 by 553 pixels. main also reads this size to size its
			// frame.
			setSize(411, 553);
			GridBagConstraints constraintsPanel2 = new GridBagConstraints();
			constraintsPanel2.gridx = 1;
			constraintsPanel2.gridy = 1;
			constraintsPanel2.fill = GridBagConstraints.BOTH;
			constraintsPanel2.weightx = 1.0D;
			constraintsPanel2.weighty = 1.0D;
			// The ipadx values enlarge each panel's minimum width. For example, 311 adds 311
			// pixels to the connection panel's preferred width. All five panels have weightx and
			// weighty 1, so they share any extra space of the applet.
			constraintsPanel2.ipadx = 311;
			add(getPanel2(), constraintsPanel2);
			GridBagConstraints constraintsPanel4 = new GridBagConstraints();
			constraintsPanel4.gridx = 1;
			constraintsPanel4.gridy = 2;
			constraintsPanel4.fill = GridBagConstraints.BOTH;
			constraintsPanel4.weightx = 1.0D;
			constraintsPanel4.weighty = 1.0D;
			constraintsPanel4.ipadx = 158;
			add(getPanel4(), constraintsPanel4);
			GridBagConstraints constraintsPanel3 = new GridBagConstraints();
			constraintsPanel3.gridx = 1;
			constraintsPanel3.gridy = 3;
			constraintsPanel3.fill = GridBagConstraints.BOTH;
			constraintsPanel3.weightx = 1.0D;
			constraintsPanel3.weighty = 1.0D;
			constraintsPanel3.ipadx = 128;
			add(getPanel3(), constraintsPanel3);
			GridBagConstraints constraintsPanel5 = new GridBagConstraints();
			constraintsPanel5.gridx = 1;
			constraintsPanel5.gridy = 4;
			constraintsPanel5.fill = GridBagConstraints.BOTH;
			constraintsPanel5.weightx = 1.0D;
			constraintsPanel5.weighty = 1.0D;
			constraintsPanel5.ipadx = 153;
			add(getPanel5(), constraintsPanel5);
			GridBagConstraints constraintsPanel6 = new GridBagConstraints();
			constraintsPanel6.gridx = 1;
			constraintsPanel6.gridy = 5;
			constraintsPanel6.fill = GridBagConstraints.BOTH;
			constraintsPanel6.weightx = 1.0D;
			constraintsPanel6.weighty = 1.0D;
			// A negative pad reduces the action panel's preferred width by 124 pixels, which keeps
			// it from widening the single column beyond the other panels.
			constraintsPanel6.ipadx = -124;
			add(getPanel6(), constraintsPanel6);
			// Runs after the panels exist, so the cached widgets it registers on are the same ones
			// already placed on screen.
			initConnections();
			// Preselects level 3, so a user who never touches the choice still sends "3".
			getLogChoice().select("3");
			// Defaults the host to the server that delivered the applet code, which the user may
			// overwrite.
			getFieldHost().setText(getCodeBase().getHost());
			getTxtAreaLog().setText(LOG_TITLE);
			// Seeds the port from the hosting page's parameter, and the value is parsed only when
			// Execute is pressed.
			getFieldPort().setText(getParameter(PORT_PARAM));
		}
		catch (Throwable throwable)
		{
			handleException(throwable);
		}
	}

	/**
	 * Registers the same handler for actions on the three buttons and for key events on the
	 * variable list. Calling it twice would register duplicate listeners and fire each action
	 * twice.
	 */
	private void initConnections() throws Exception
	{
		getBtnExecute().addActionListener(ivjEventHandler);
		getBtnValidVar().addActionListener(ivjEventHandler);
		getListVariable().addKeyListener(ivjEventHandler);
		getButton1().addActionListener(ivjEventHandler);
	}

	/**
	 * Only the Delete key triggers a removal, which removes the selected row by its index. Every
	 * other key is ignored. Any exception from the removal is caught by connEtoC4.
	 */
	public void listVariable_KeyReleased(KeyEvent event)
	{
		if (event.getKeyCode() == KeyEvent.VK_DELETE)
			getListVariable().remove(getListVariable().getSelectedIndex());
	}

	/**
	 * Standalone entry point that hosts the applet in a plain AWT frame, created by name through
	 * Beans.instantiate, and exits the JVM when the window is closed.
	 */
	public static void main(String args[])
	{
		try
		{
			Frame frame = new Frame();
			Class appletClass = Class.forName("com.torrorix.remote.applet.SnpsStartScenApplet");
			ClassLoader appletClassLoader = appletClass.getClassLoader();
			SnpsStartScenApplet applet = (SnpsStartScenApplet) Beans.instantiate(appletClassLoader, "com.torrorix.remote.applet.SnpsStartScenApplet");
			frame.add("Center", applet);
			// Sizes the frame to the applet first. The insets are added after the frame is shown.
			frame.setSize(applet.getSize());
			frame.addWindowListener(new WindowAdapter() {

				public void windowClosing(WindowEvent event)
				{
					System.exit(0);
				}

			});
			frame.show();
			// Insets are read after show because the frame's decorations are normally known only
			// once it has been displayed. For example, for an applet of 411 by 553 with left,
			// right and bottom insets of 4 and a top inset of 23, the frame becomes 419 by 580,
			// which leaves the applet its full area.
			Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		}
		catch (Throwable throwable)
		{
			System.err.println("Exception occurred in main() of java.applet.Applet");
			throwable.printStackTrace(System.out);
		}
	}

	/**
	 * No custom drawing is done here. Components paint themselves, and the call is passed on to
	 * Applet.
	 */
	public void paint(Graphics g)
	{
		super.paint(g);
	}

	/**
	 * The start and stop lifecycle calls only defer to Applet. No polling or threads are started
	 * or halted.
	 */
	public void start()
	{
		super.start();
	}

	public void stop()
	{
		super.stop();
	}

}
