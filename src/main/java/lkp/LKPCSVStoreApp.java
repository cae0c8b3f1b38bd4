/*
 * Loads data into a freshly recreated statement table. It drops and recreates the table, reads the
 * RDF file named by RESOURCE.FILE into RESOURCEModel, then reads the CSV file named by DATA.FILE.
 * Finally the store procedure and store-model actions run. The condition sets no WHICH_MODEL, so
 * the CSV data keeps the reader's default key.
 */
package lkp;

import lkp.action.db.CreateNewTableAction;
import lkp.action.io.CSVReadAction;
import lkp.action.io.RDFReadAction;
import lkp.action.model.StoreModelAction;
import lkp.action.procedure.CSVStoreProcedureAction;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.Platform;
import lkp.name.Parameter;
import lkp.platform.PlatformFactory;
import lkp.util.Environment;

/**
 * Data Store Application.
 * Input : Header Resource File, Data File
 * Output : History Store Data
 */
public class LKPCSVStoreApp
	implements Parameter {

	/**
	 * Execute.
	 */
	public static void main(String[] args) {
		// Environment.
		Context context = new BasicContext();
		Environment.getEnvironment().initialize(context);
		// Default Platform.
		Platform p = PlatformFactory.createDefaultPlatform();
		p.initialize(context);
		// Drop and recreate the statement table.
		Condition condition = new BasicCondition();
		// This must run first, because it drops the table before anything is stored.
		p.addActions(new CreateNewTableAction());
		p.execute(condition);
		// Read header resource file.
		context.putElement(READ_FILE, context.getElement("RESOURCE.FILE"));
		// By Default This model is RESOURCEModel.
		p.addActions(new RDFReadAction());
		p.execute(condition);
		// Read statement data.
		context.putElement(READ_FILE, context.getElement("DATA.FILE"));
		// By default this model is DATAModel.
		p.addActions(new CSVReadAction());
		p.execute(condition);
		// Execute Actions.
		p.addActions(new CSVStoreProcedureAction());
  		// These actions come after both reads, so they run once RESOURCEModel and DATAModel are in
  		// the context.
  		p.addActions(new StoreModelAction());
		p.execute(condition);
		// End.
		System.out.println("LKPCSVStoreApp finished");
	}
}
