/*
 * Launcher that runs two TestEmissQtcThread instances at once, each on its own thread, each with
 * its own fields and formatter.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

public class TestExecEmissQtcThread
{

//-------------------------- MAIN
	/**
	 * Point d'entrée du test thread
	 *
	 * @param args
	 */
	public static void main(String[] args)
	{

		try
		{
			Runnable emissQtc1  = new TestEmissQtcThread();
			Runnable emissQtc2  = new TestEmissQtcThread();
	  
			Thread monThread1 = new Thread(emissQtc1);
			Thread monThread2 = new Thread(emissQtc2);
	  
			System.out.println ("################### execution thread 1 ########################################################");
			// main returns right after both start calls. The two non-daemon threads keep the JVM
			// alive until their 10000-iteration loops end.
			monThread1.start();	
			System.out.println ("################### execution thread 2 ########################################################");
			monThread2.start();	
		}
		catch (Exception e)
		{
	     	e.printStackTrace();
		}        
	}
}
