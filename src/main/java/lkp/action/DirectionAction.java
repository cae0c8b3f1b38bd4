/*
 * Base action for work on a list of Direction values. setUp keeps only the context, and a subclass
 * must supply the list through setModel. doIt calls the run hook. canDo calls the canRun hook and
 * then throws if no list has been set.
 */
package lkp.action;

import java.util.List;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.util.Direction;

/**
 * Model Manipulation Action.
 */
public class DirectionAction
	implements Action, BasicObject {
	
	private List<Direction> m_model = null;
	private Context m_context = null;

	/**
	 * get Model.
	 */
	protected List<Direction> getModel() {
		return m_model;
	}

	/**
	 * set Model.
	 */
	protected void setModel(List<Direction> model) {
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
		
		// setUp never fills the list. Until a subclass calls setModel, canDo throws, even when
		// canRun passes.
		if (m_model == null)
			throw new LKPException();
	}

	protected void canRun() throws LKPException{
	}

}
