/*
 * Prints the LKP.VERSION value that Environment puts into a new context, without creating any
 * platform or actions.
 */
package lkp;

import lkp.base.BasicContext;
import lkp.base.Context;
import lkp.util.Environment;

public class LKPMain {

		public static void main(String[] args) throws Exception {
			Context context = new BasicContext();
			Environment.getEnvironment().initialize(context);

			System.out.println("LKP version : " + context.getElement("LKP.VERSION"));

		}
}
