/*
 * Launcher that creates two TestEmissQtcEpargneThread runnables and starts each on its own thread.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

public class TestExecEmissQtcEpargneThread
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
			Runnable emissQtc1  = new TestEmissQtcEpargneThread();
			Runnable emissQtc2  = new TestEmissQtcEpargneThread();
	  
			Thread monThread1 = new Thread(emissQtc1);
			Thread monThread2 = new Thread(emissQtc2);
	  
			System.out.println ("################### execution thread 1 EPARGNE ########################################################");
			// main returns right after both start calls. The threads are non-daemon, so the JVM
			// keeps running until both finish.
			monThread1.start();	
			System.out.println ("################### execution thread 2 EPARGNE ########################################################");
			monThread2.start();	
		}
		catch (Exception e)
		{
	     	e.printStackTrace();
		}        
	}
}
