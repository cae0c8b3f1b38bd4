/*
 * Deletes records in two runs of one platform with one condition. First a CSVReadAction reads the
 * file named by DELETE.FILE and stores its data in the context. Then the procedure, DB and
 * delete-model actions run with the same condition.
 */
package lkp;

import lkp.action.DBAction;
import lkp.action.io.CSVReadAction;
import lkp.action.model.DeleteModelAction;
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
 * Data Delete Application.
 * Input : Condtion Data
 * Output : History Store Data
 */
public class LKPCSVDeleteApp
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
		// CSVReadAction stores its parsed data under the WHICH_MODEL value, so the delete criteria
		// land in CONDITIONModel instead of its DATAModel default.
		condition.setCondition(WHICH_MODEL, CONDITION_MODEL);

		// CSVReadAction opens only the path held in READ.FILE, so the delete file's path must be
		// copied there before that action sets up.
		context.putElement(READ_FILE, context.getElement("DELETE.FILE"));
		p.addActions(new CSVReadAction());
		p.execute(condition);

  	p.addActions(new CSVBasicProcedureAction());
		p.addActions(new DBAction());
		p.addActions(new DeleteModelAction());
		p.execute(condition);

		System.out.println("LKPCSVDeleteApp finished");
	}
}
