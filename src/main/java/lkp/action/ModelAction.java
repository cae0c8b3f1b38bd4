/*
 * Base action for work on one Jena Model. setUp keeps only the context, and a subclass supplies
 * the model through setModel. doIt calls the run hook. canDo calls the canRun hook and then throws
 * if no model has been set.
 */
package lkp.action;

import com.hp.hpl.jena.rdf.model.Model;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;

/**
 * Model Manipulation Action.
 */
public class ModelAction
	implements Action, BasicObject {
	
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
		canRun();
		
		// A null model fails canDo regardless of canRun. Subclasses must call setModel before
		// canDo is checked.
		if (m_model == null)
			throw new LKPException();
	}

	protected void canRun() throws LKPException{
	}

}
