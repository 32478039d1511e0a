// Retrieves value sets with SvsConsumer from the repository that the settings name (see README).
// Arguments, all optional: value set id, version ("" for the newest), language, display name text.

import com.lanbelor.svs.consumer.SvsConsumer;
import com.lanbelor.svs.response.ConceptList;
import com.lanbelor.svs.response.DescribedValueSet;
import com.lanbelor.svs.response.RetrieveValueSetResponse;
import com.lanbelor.svs.ws.exception.UnknownValueSetException;

public class Example {

	public static void main(String[] args) throws Exception {
		String id = args.length > 0 ? args[0] : "urn:uuid:aa543740-bdda-424e-8c96-df4873be8500";
		String version = args.length > 1 && args[1].length() != 0 ? args[1] : null;
		String language = args.length > 2 ? args[2] : "de";
		String text = args.length > 3 ? args[3] : "sex";

		SvsConsumer consumer = new SvsConsumer();
		try {
			RetrieveValueSetResponse response = consumer.retrieveValueSet(id, version, language);
			System.out.println("Value set " + response.getID() + ", version " + response.getVersion());
			for (ConceptList list : response.getConceptLists()) {
				System.out.println("  " + list.getLanguage() + ": " + list.getCodeList());
			}
		} catch (UnknownValueSetException e) {
			System.out.println("Unknown value set: " + id);
		}
		for (DescribedValueSet value_set : consumer.retrieveMultipleValueSets(null, text).getDescribedValueSets()) {
			System.out.println("Described value set " + value_set.getID() + ": " + value_set.getDisplayName());
		}
	}
}
