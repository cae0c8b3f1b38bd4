/*
 * Runs a search and prints the results. The file named by SEARCH.FILE is read into CONDITIONModel.
 * The procedure, DB and search-model actions then run with that condition. The program then reads
 * a List of Jena models from RESULTModel in the context, flattens each model into rows of strings
 * and prints every string without its namespace.
 */
package lkp;

import com.hp.hpl.jena.rdf.model.Model;

import java.util.List;

import lkp.action.DBAction;
import lkp.action.io.CSVReadAction;
import lkp.action.model.SearchModelAction;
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
import lkp.util.ModelUtil;
import lkp.util.ResourceUtil;

/**
 * Data Search Application.
 * Input : Condition Data
 * Output : History Data
 */
public class LKPCSVSearchApp
	implements BasicObject, Parameter {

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
		// Parameters to condition search.
		Condition condition = new BasicCondition();
		// CSVReadAction uses this key instead of DATAModel, so the search terms are kept apart
		// from stored data.
		condition.setCondition(WHICH_MODEL, CONDITION_MODEL);
		// Read parameters from csv and add them to condtion word.
		context.putElement(READ_FILE, context.getElement("SEARCH.FILE"));
		p.addActions(new CSVReadAction());
		p.execute(condition);
		// Execute search actions.
  		p.addActions(new CSVBasicProcedureAction());
  		p.addActions(new DBAction());
		p.addActions(new SearchModelAction());
		p.execute(condition);
		// Search result.
		List results = (List) context.getElement(RESULT_MODEL);
		for (int i = 0; i < results.size(); i++) {
			// ModelUtil.extractStatement returns each statement as a String array. For example, a
			// model with two statements gives two arrays, and every element of each array is
			// printed on its own line.
			List<String[]> lists = ModelUtil.extractStatement((Model) results.get(i));
			for (int j = 0; j < lists.size(); j++) {
				String[] data = lists.get(j);
				for (int k = 0; k < data.length; k++)
					System.out.println(ResourceUtil.removeNameSpace(data[k]));
			}
		}
		// End.
		System.out.println("LKPCSVSearchApp finished");
	}
}
