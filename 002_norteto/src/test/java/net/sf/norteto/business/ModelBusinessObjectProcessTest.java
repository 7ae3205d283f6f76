/*
 * Runs ModelBusinessObjectProcess on a small XML model whose Property tags hold the profile. Each
 * action factory logs its calls into steps, so the tests can check which actions ran and in what
 * order. A further test checks that both user model services pass the delegate's model through
 * their transformer.
 */
package net.sf.norteto.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.core.BusinessException;
import net.sf.norteto.data.transformer.ProfileTransformer;
import net.sf.norteto.model.metadata.impl.AttributeMetadataImpl;
import net.sf.norteto.persistence.ProcessResult;
import net.sf.norteto.presentation.model.JsonUserModelService;
import net.sf.norteto.presentation.model.UserModelService;
import net.sf.talrero.model.parser.uml2.ElementStore;

import org.junit.Before;
import org.junit.Test;

/**
 * The business process that the model profile drives, and the user model services.
 */
public class ModelBusinessObjectProcessTest {

	private final ModelBusinessObjectProcess<String, String> process = new ModelBusinessObjectProcess<String, String>();
	/**
	 * JUnit makes a new instance for each test, so this log starts empty every time.
	 */
	private final List<String> steps = new ArrayList<String>();

	@Before
	public void wire() throws Exception {
		// EAID_1 names all three profile steps, and EAID_2 names none, which covers both branches.
		String model = "<Model><Property id='EAID_1' preProcessor='check' processor='save' postProcessor='mail'/>"
				+ "<Property id='EAID_2'/></Model>";
		process.setStore(new ElementStore(new ByteArrayInputStream(model.getBytes("UTF-8"))));
		process.setProfileTransformer(new ProfileTransformer());
		process.setDefaultProcess("store");
		// The validator throws for an empty object, which the failure test relies on.
		process.setValidateActionFactory(key -> object -> {
			steps.add(key + " " + object);
			if (object.isEmpty()) {
				throw new BusinessException("empty");
			}
		});
		process.setProcessActionFactory(key -> object -> {
			steps.add(key);
			return new ProcessResult(key, new Object[] {});
		});
		// The finaliser logs the key of the result it was given, so "mail save" shows that it
		// received the processor's result.
		process.setFinaliseActionFactory(key -> (object, result) -> {
			steps.add(key + " " + result.getResult());
			return new ProcessResult("mailed", new Object[] {});
		});
		process.setQueryActionFactory(key -> object -> key + " " + object);
	}

	@Test
	public void profileRunsValidateProcessFinalise() throws Exception {
		assertEquals("mailed", process.process("EAID_1", "Ann").getResult());
		// The order checked is validate with the object, then process, then finalise with the
		// processor's result key; the finaliser's "mailed" is what process returns.
		assertEquals("[check Ann, save, mail save]", steps.toString());
	}

	@Test
	public void profileWithoutProcessorRunsTheDefaultOnly() throws Exception {
		assertEquals("store", process.process("EAID_2", "Ann").getResult());
		// Without a processor tag the test expects only the default "store" action, with no
		// validate or finalise call.
		assertEquals("[store]", steps.toString());
	}

	@Test
	public void failedValidationStopsBeforeProcessing() {
		try {
			process.process("EAID_1", "");
			fail();
		} catch (BusinessException e) {
			// Only the check call is logged, so nothing ran after the failed validation.
			assertEquals("[check ]", steps.toString());
		}
	}

	@Test
	public void queryUsesTheProcessorAsItStands() throws Exception {
		assertEquals("save Ann", process.query("EAID_1", "Ann"));
		// The query factory gets a null key for EAID_2, giving "null Ann"; the default "store" is
		// not used for queries.
		assertEquals("null Ann", process.query("EAID_2", "Ann"));
	}

	@Test
	public void userModelServicesApplyTheirTransformer() {
		AttributeMetadataImpl found = new AttributeMetadataImpl("found", null);
		AttributeMetadataImpl transformed = new AttributeMetadataImpl("transformed", null);
		UserModelService userModelService = new UserModelService();
		userModelService.setDelegate(name -> found);
		// The transformer returns null for anything but found, so assertSame proves it was applied
		// to the delegate's model.
		userModelService.setTransformer(model -> model == found ? transformed : null);
		assertSame(transformed, userModelService.findModel("EAID_1"));

		JsonUserModelService jsonUserModelService = new JsonUserModelService();
		jsonUserModelService.setDelegate(name -> found);
		jsonUserModelService.setTransformer(model -> model == found ? transformed : null);
		assertSame(transformed, jsonUserModelService.findModel("EAID_1"));
	}
}
