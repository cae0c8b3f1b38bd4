/*
 * Writes every statement of the Jena model under "RESOURCEModel" to the database through the
 * context's DBAccessor. Each statement becomes a four-value parameter list of subject, predicate,
 * object and graph ID, and is passed to insertStatement.
 */
package lkp.action.model;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.util.ArrayList;

import lkp.action.ModelAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.storage.DBAccessor;

public class StoreModelAction 	extends 	ModelAction
								implements	BasicObject{	

	public void setUp(Context context) throws LKPException {
		super.setUp(context);
		setModel((Model)context.getElement(RESOURCE_MODEL));
	}
	
	
	protected void run(Condition condition) throws LKPException {
		// DBAccessorの取得
		DBAccessor accessor = (DBAccessor)getContext().getElement(DB_ACCESSOR);
		
		//GraphIDを最大値を取得して+1する
		int graphId = accessor.getMaxGraphID() + 1;
		
		
		StmtIterator iter = getModel().listStatements();
		ArrayList<String> params = new ArrayList<String>();
		while(iter.hasNext()) {
			// The single params list is reused for each statement, so it is cleared before the
			// next four values are added.
			params.clear();
			Statement stmt = iter.nextStatement();
			Resource subj = stmt.getSubject();
			Property pro = stmt.getPredicate();
			RDFNode obj = stmt.getObject();
			params.add(subj.toString());
			params.add(pro.toString());
			params.add(obj.toString());
			// The post-increment gives each statement its own ID. With a stored maximum of 7 and
			// three statements, they get 8, 9 and 10.
			params.add(Integer.toString(graphId++));
			accessor.insertStatement(params);
		}
	}
	



	protected void canRun() throws LKPException {
		
	}
}
