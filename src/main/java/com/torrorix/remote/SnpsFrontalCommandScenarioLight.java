/*
 * Carries one request to start a scenario: the user and password fixed by the constructor, plus
 * the context, scenario name and version, log level, synchronous flag and variable list set
 * afterwards through setters. The whole object is serialized onto the agent's socket, so every
 * field travels with it, and the receiving side must hold a compatible copy of this class.
 */
package com.torrorix.remote;

import java.io.Serializable;
import java.util.Vector;

/**
 * The command that asks an agent to start a scenario.
 */
public class SnpsFrontalCommandScenarioLight implements Serializable
{
	private String user;
	private String pwd;
	private String contextCode;
	private boolean synchrone;
	private String scenName;
	private String scenVersion;
	private String logLevel;
	private Vector variableList;

	/**
	 * Credentials can be set only here; the password has no getter, yet it is still serialized
	 * with the other fields.
	 */
	public SnpsFrontalCommandScenarioLight(String user, String pwd)
	{
		this.user = user;
		this.pwd = pwd;
	}

	public String getUser()
	{
		return user;
	}

	public String getContextCode()
	{
		return contextCode;
	}

	public void setContextCode(String contextCode)
	{
		this.contextCode = contextCode;
	}

	public boolean isSynchrone()
	{
		return synchrone;
	}

	public void setSynchrone(boolean synchrone)
	{
		this.synchrone = synchrone;
	}

	public String getScenName()
	{
		return scenName;
	}

	public void setScenName(String scenName)
	{
		this.scenName = scenName;
	}

	public String getScenVersion()
	{
		return scenVersion;
	}

	public void setScenVersion(String scenVersion)
	{
		this.scenVersion = scenVersion;
	}

	public String getLogLevel()
	{
		return logLevel;
	}

	public void setLogLevel(String logLevel)
	{
		this.logLevel = logLevel;
	}

	public Vector getVariableList()
	{
		return variableList;
	}

	public void setVariableList(Vector variableList)
	{
		this.variableList = variableList;
	}
}
