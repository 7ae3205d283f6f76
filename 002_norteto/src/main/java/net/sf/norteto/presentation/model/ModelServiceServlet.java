/*
 * GWT RPC servlet that exposes ModelService. On init it fetches the "modelService" bean from the
 * web application's Spring context and forwards each findModel call to it.
 */
package net.sf.norteto.presentation.model;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.util.logging.Logger;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import net.sf.norteto.model.metadata.impl.AttributeMetadataImpl;
import net.sf.norteto.model.service.ModelService;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ModelServiceServlet extends RemoteServiceServlet implements ModelService
{
    Logger logger = Logger.getLogger("model");

    private ModelService delegate;

    @Override
    public void init(ServletConfig config) throws ServletException
    {
        // Must come first, since the servlet context read next comes from the initialised config.
        super.init(config);
        // The root Spring web context must already be registered in the servlet context, because
        // getWebApplicationContext returns null when none is.
        ApplicationContext ac = WebApplicationContextUtils.getWebApplicationContext(config.getServletContext());
        // The bean named "modelService" must implement ModelService, or this cast throws during
        // init.
        delegate = (ModelService) ac.getBean("modelService");
    }

    @Override
    public AttributeMetadataImpl findModel(String modelName) throws IllegalArgumentException
    {
        return delegate.findModel(modelName);
    }

}
