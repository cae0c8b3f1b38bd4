/*
 * Base action for procedures, holding an optional Jena Model and the shared context. setUp keeps
 * the context and doIt calls the run hook. Unlike the model, direction and DB bases, canDo here
 * checks nothing. A procedure therefore passes canDo with no model set, and any such check is left
 * to run.
 */
package lkp.action;

import com.hp.hpl.jena.rdf.model.Model;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;

/**
 * Procedure Action.
 */
public class ProcedureAction
	implements Action{
	
	private Model m_model = null;
	private Context m_context = null;

	/**
	 * get Model.
	 */
	protected Model getModel() {
		return m_model;
	}

	/**
	 * set Model.
	 */
	protected void setModel(Model model) {
		m_model = model;
	}

	/**
	 * get Context.
	 */
	protected Context getContext() {
		return m_context;
	}

	/**
	 * Environment.
	 */
	public void setUp(Context context) throws LKPException {
		m_context = context;
	}

	/**
	 * Teardown.
	 */
	public Context tearDown() {
		return m_context;
	}
	
	/**
	 * Do I ?
	 */
	public void canDo() throws LKPException {
	}

	/**
	 * Execute.
	 */
	public void doIt(Condition condition) throws LKPException {
		run(condition);
	}

	/**
	 * run myself.
	 */
	protected void run(Condition condition) throws LKPException {
	}
}
