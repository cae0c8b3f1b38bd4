/*
 * Updates records the same way as the delete program. The file named by UPDATE.FILE is read into
 * CONDITIONModel through CSVReadAction. Then CSVBasicProcedureAction, DBAction and
 * UpdateModelAction run on the same platform with the same condition.
 */
package lkp;

import lkp.action.DBAction;
import lkp.action.io.CSVReadAction;
import lkp.action.model.UpdateModelAction;
import lkp.action.procedure.CSVBasicProcedureAction;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.Platform;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.platform.PlatformFactory;
import lkp.util.Environment;

/**
 * Data Update Application.
 */
public class LKPCSVUpdateApp
	implements BasicObject, Parameter {

	/**
	 * Execute.
	 */
	public static void main(String[] args) {
		Context context = new BasicContext();
		Environment.getEnvironment().initialize(context);

		Platform p = PlatformFactory.createDefaultPlatform();
		p.initialize(context);

		Condition condition = new BasicCondition();
		condition.setCondition(WHICH_MODEL, CONDITION_MODEL);

		// READ.FILE is the only key CSVReadAction opens, so the update file's path is placed there
		// first.
		context.putElement(READ_FILE, context.getElement("UPDATE.FILE"));
		p.addActions(new CSVReadAction());
		p.execute(condition);

  	p.addActions(new CSVBasicProcedureAction());
		p.addActions(new DBAction());
		p.addActions(new UpdateModelAction());
		p.execute(condition);

		System.out.println("LKPCSVUpdateApp finished");
	}

}
