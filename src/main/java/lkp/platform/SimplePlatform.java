/*
 * Runs queued actions one after another: the context given to initialize goes to the first
 * action's setUp, and each action's tearDown result becomes the next action's input. Actions can
 * only be added after initialize, because initialize creates the list.
 */
package lkp.platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.base.Platform;
import lkp.util.Environment;

/*
 * Default Platform
 * 'SimplePlatform' is an implementation of
 * 'Platform' class.
 * 
 */
public class SimplePlatform implements Platform
{
	private List<Action> m_list = null;
	private Context m_context = null;
	
	/*
	 * initialize the environment and the action list
	 */
	public void initialize(Context context)
	{
		// Configures the shared Environment from the same context before any action runs.
		Environment.getEnvironment().initialize(context);

		m_list = new ArrayList<Action>();

		m_context = context;
	}

	/*
	 * add actions to list
	 */
	public void addActions(Action action)
	{
		m_list.add(action);
	}

	/*
	 * set context 
	 */
	public void setContext(Context context)
	{
		m_context = context;
	}

	/*
	 * get the context
	 */
	public Context getContext()
	{
		return m_context;
	}

	/**
	 * execute action in serial
	 * 
	 * if some actions are for
	 * Coordinator, the action set them.
	 * 
	 * @param cond condition
	 */
	public void execute(Condition cond)
	{
		// it is safe enough.
		if(m_list == null) return;
		
		Context context = m_context;
		Iterator<Action> it = m_list.iterator();

		// all actions stored in
		// the global list will be executed
		while(it.hasNext()){
			
			Action action = it.next();
			
			// setUp runs outside the try, so an exception from it leaves execute and the list
			// keeps all its actions.
			action.setUp(context);
			try{
				// preliminary test
				action.canDo();
				
				// do it
				action.doIt(cond);
				
				// extract result for next action
				context = action.tearDown();
			}catch(Exception e){
				// The first failing action ends the run with an LKPException, without clearing the
				// list, so a later execute starts again from the first action.
				throw new LKPException(e);
			}
		}
		m_list.clear();
	}

}
