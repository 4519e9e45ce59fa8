package com.torrorix.remote;

import java.io.Serializable;

/**
 * What an agent answers to a command: the session it gave the run and its status.
 */
public class SnpsFrontalExecutionInfo implements Serializable
{
	/**
	 * The agent fills this in and it is deserialized here; with no getters, toString is the only
	 * way its fields are read.
	 */
	private long sessionNumber;
	private String scenName;
	private String scenVersion;
	private String contextCode;
	private String status;

	public SnpsFrontalExecutionInfo(long sessionNumber, String scenName, String scenVersion, String contextCode, String status)
	{
		this.sessionNumber = sessionNumber;
		this.scenName = scenName;
		this.scenVersion = scenVersion;
		this.contextCode = contextCode;
		this.status = status;
	}

	public String toString()
	{
		return "Session : " + sessionNumber + "\nSc\u00e9nario : " + scenName + "\nVersion : " + scenVersion + "\nContexte : " + contextCode + "\nStatut : " + status;
	}
}
