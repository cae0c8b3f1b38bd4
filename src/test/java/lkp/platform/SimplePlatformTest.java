/*
 * Rules of SimplePlatform: a failing action ends a run, and setContext chooses the context of the
 * next run.
 */
package lkp.platform;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import lkp.base.Action;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;

import org.junit.Test;

public class SimplePlatformTest
{
	private final List<Object> seen = new ArrayList<Object>();

	/*
	 * an action that records the context it is given and fails in doIt when told to
	 */
	private Action action(boolean fails)
	{
		return new Action(){
			private Context context;
			public void setUp(Context c){ context = c; seen.add(c); }
			public void canDo(){}
			public void doIt(Condition cond){ if(fails) throw new LKPException(); }
			public Context tearDown(){ return context; }
		};
	}

	@Test
	public void failingActionEndsExecute()
	{
		SimplePlatform platform = new SimplePlatform();
		platform.initialize(new BasicContext());
		platform.addActions(action(true));
		platform.addActions(action(false));
		assertThrows(LKPException.class, () -> platform.execute(new BasicCondition()));
		assertEquals(1, seen.size());
	}

	@Test
	public void setContextHandsContextToNextRun()
	{
		SimplePlatform platform = new SimplePlatform();
		platform.initialize(new BasicContext());
		Context next = new BasicContext();
		platform.setContext(next);
		platform.addActions(action(false));
		platform.execute(new BasicCondition());
		assertEquals(List.of(next), seen);
	}
}
