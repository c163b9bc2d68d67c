/*
 * Integration test that asks the remote threshold service for the delegations of one user id and
 * prints the monthly threshold of the first delegation returned. Unlike the positioning tests, it
 * extends TestCase directly and declares its own service helper, host, result and parameter map
 * instead of inheriting them.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelegation;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IRecupererSeuilUC;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;

import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

public class RecupererSeuilUCTest extends TestCase {
    /**
     * JUnit 3 creates a new instance for each test method, so these public fields start fresh on
     * every run.
     */
    public RmiTools rmiTools = RmiTools.getInstance();
    public static final String HOST_MOYENPAIEMENT = "10.100.125.20:1109";
    public IResult result = new Result();
    public HashMap params = new HashMap();

    public RecupererSeuilUCTest() {

    }

    public void testdoExecuter() {

        try {
            IRecupererSeuilUC recupererSeuilUC = (IRecupererSeuilUC) rmiTools.callService(IRecupererSeuilUC.class, "recupererSeuil", HOST_MOYENPAIEMENT);
            // The map is filled before the call because the user id is the only input
            // recupererSeuil receives apart from the numeric argument.
            params.put("userId","U0000002");
            result = recupererSeuilUC.recupererSeuil(params, 1L);
            // The value object is a list whose element 0 is itself the delegation list. An empty
            // list or an element of another type throws here.
            List<OrdDelegation> listUser = (List<OrdDelegation>)((List) result.getValueObject()).get(0);
            OrdDelegation delegation=new OrdDelegation();
            delegation=listUser.get(0);
            System.out.println(delegation.getSeuilmois());

        } catch (Exception e) {
            // A failed call, an error result or no delegation fails the test.
            System.out.println(e.getMessage());
            fail(e.getMessage());
        }
    }
}
