/*
 * Applies stored visual-editor variations to the views of the current screen and records view and
 * click events for them. generateAllComponents first flattens the view tree into
 * currentViewComponents in depth-first pre-order, so a stored position is an index into that list.
 * loadVariations must run after it: it reads the variations and conversions stored under the
 * activity's class name, restyles each targeted view and wraps click listeners that insert
 * conversion records. The methods that touch views or the database return early, or return null,
 * when the session's ve_ab flag is false.
 */
package com.sylenor.abtesting;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.sylenor.Sylenor;
import com.sylenor.abtesting.model.Conversion;
import com.sylenor.abtesting.model.VeVariation;
import com.sylenor.utils.api.callback.EndEditCallback;
import com.sylenor.utils.database.DBHelper;
import com.sylenor.utils.database.model.ConversionModel;
import com.sylenor.utils.database.model.Request;
import com.sylenor.utils.database.model.VeRequestModel;
import com.sylenor.utils.database.model.VeVariationModel;
import com.sylenor.utils.general.CompositeOnClickListener;
import com.sylenor.utils.general.Helpers;
import com.sylenor.utils.logger.LogLevelType;
import com.sylenor.utils.logger.Logger;
import com.sylenor.visualeditor.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ABTestVE {
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    static  ABTestVE sharedManager; //Singlton
    /**
     * Flattened view tree of the current screen; every variation or conversion position indexes
     * this list, so it must be rebuilt whenever the screen changes.
     */
    public ArrayList<View> currentViewComponents = new ArrayList<View>();
    boolean pageLoaded = false; //to know if the current page is running completly
    private List<VeVariationModel> currentViewVeVariationModels = new ArrayList<VeVariationModel>();  //List of all visual editor for a specific page
    private List<Conversion> currentViewConversions = new ArrayList<Conversion>();  //List of all conversions for a specific page
    private int oldPosition=0;
    private int currentPosition=0;

    /**
     * Captured at construction; its context supplies the Resources used when restyling views.
     */
    private Sylenor _sylenor;

    public static ABTestVE getInstance(){
        if(sharedManager==null){
            sharedManager = new ABTestVE();
        }
        return sharedManager;
    }

    //Default initialisation
    public ABTestVE(){
        _sylenor = Sylenor.getInstance();
    }



    //Init all views components on the current page
    private void generateComponents(Object object) {

        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }

        // The cast is unchecked, so the root must be a View; each view is added before its
        // children, giving pre-order positions, e.g. a root group holding group A (with child C)
        // and view B yields root 0, A 1, C 2, B 3.
        View viewComponent = (View) object;

        currentViewComponents.add(viewComponent);
        if (object instanceof ViewGroup)
        {
           ViewGroup group = (ViewGroup)object;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                View child = group.getChildAt(i);
                generateComponents(child);
            }//for--> childs
        }//if--> viewGroup
    }

    public void generateAllComponents(Object rootObject) {
        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }
        // A fresh list keeps positions from the previous screen from mixing with the new tree.
        currentViewComponents = new ArrayList<View>();
        generateComponents(rootObject); //init Components
        Logger.log(LogLevelType.LogLevelInfo,"new components generated [" + currentViewComponents.size() + "]");
    }

    public void loadVariations(){

        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }
        // The current activity's simple class name is the key for the stored variations and
        // conversions.
        String activityName = Sylenor.getCurrentActivity().getClass().getSimpleName();
        loadVariations(activityName);

    }

    private void updateView(int pos,Message message,Resources resources){

        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }

        // With 4 components, position 4 gives 3 < 4, so nothing is changed.
        if((currentViewComponents.size() -1) < pos){ //the index is out of the list
            return;
        }

        View currentView = currentViewComponents.get(pos);
        // Hands the view, message and resources to Helpers.updateView; the end callback only
        // writes a log line.
        Helpers.updateView(currentView, null, message, resources, false, new EndEditCallback() {
            @Override
            public void onEditEnded() {
                Logger.log(LogLevelType.LogLevelInfo,"Visual Editor variations applied");
            }
        });
    }

    /**
     * Positions at or past currentViewComponents.size() are skipped without error.
     */
    private void addConversionListener(int pos,List<VeRequestModel> listUserEventModel){

        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }

        if((currentViewComponents.size() -1) < pos){ //the index is out of the list
            return;
        }

        View currentView = currentViewComponents.get(pos);
        final CompositeOnClickListener onClickListeners = new CompositeOnClickListener();
        OnClickListener currentOnClickListener = Helpers.getOnClickListener(currentView);
        // A view already carrying a CompositeOnClickListener is treated as already wrapped and
        // left alone, so repeated loads do not stack the same recording listeners.
        if (currentOnClickListener instanceof CompositeOnClickListener) {
           return;
        }

        // The composite replaces the view's listener, and the previous listener, if any, is added
        // into it so the original click behaviour is kept.
        currentView.setOnClickListener(onClickListeners);

        if (currentOnClickListener != null) { //the view has already an onclick listener
            onClickListeners.addOnClickListener(currentOnClickListener);
        }
        //encapsulate or chain the new event listener with the old one
        for (final VeRequestModel conversionModel : listUserEventModel) {
            // One recording listener per request model; an empty list wraps only the original
            // listener.
            onClickListeners.addOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    try{
                        DBHelper dbHelper = DBHelper.getInstance();
                        // Each click builds a new model that copies only the record type and
                        // variation id and stamps the click time in epoch milliseconds as text, so
                        // every click is inserted separately.
                        VeRequestModel conversion = new VeRequestModel();
                        conversion.rt = conversionModel.rt;
                        conversion.vi=conversionModel.vi;
                        conversion.ts =  String.valueOf(System.currentTimeMillis());

                        dbHelper.insertVERequestModel(conversion);
                        Logger.log(LogLevelType.LogLevelInfo, "conversion recorded successfully");
                    }
                    catch (Exception e){
                        // Failures are logged at info level and swallowed, so a database error
                        // does not propagate out of the click handler.
                        Logger.log(LogLevelType.LogLevelInfo, "conversion record problem \n Details :"+e.getMessage());
                    }

                }
            });
        }
    }

    public void removeAllVariations(){
        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }
        // Takes no class name, so the deletion is not limited to the current screen.
        DBHelper.getInstance().removeAllVariations();
    }

    public void removeAllConversions(){
        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }
        DBHelper.getInstance().removeAllConversions();
    }


    //save av and cv local
    public void saveVEVariations(VeVariation veVariation){
        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }

        // Null lists are skipped; each entry is stored separately, tagged with the variation's
        // className, which the later lookups by class name rely on.
        if(veVariation.variations!=null) {
            for (int i = 0; i < veVariation.variations.size(); i++) {
                VeVariationModel veVariationModel = new VeVariationModel(veVariation.className,
                        veVariation.variations.get(i));

                DBHelper.getInstance().insertVEVariation(veVariationModel);
            }
        }

        if(veVariation.conversions != null) {

            for (int i = 0; i < veVariation.conversions.size(); i++) {

                ConversionModel conversionModel = new ConversionModel(veVariation.className,
                        veVariation.conversions.get(i));

                DBHelper.getInstance().insertConversionModel(conversionModel);
            }
        }
    }

    public void reinitComponents(){
        // Empties only the cached variation and conversion lists, without checking ve_ab;
        // currentViewComponents and listeners already attached to views are untouched.
        currentViewVeVariationModels = new ArrayList<VeVariationModel>();
        currentViewConversions = new ArrayList<Conversion>();
    }

    public void setViewPagerVeModeListner(View rootView){
        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }

    }

    /**
     * Callers get null both when the feature is off and when the database read throws, so they
     * must check for null rather than for an empty list.
     */
    public List<VeVariationModel> getVeVariations(String className){
        try{
            if(!Sylenor.getInstance().getSession().ve_ab){
                return null;
            }

            return DBHelper.getInstance().getAllVeVariations(className);
        }
        catch(Exception ex){
            Logger.log(LogLevelType.LogLevelError,ex.getMessage());
            return null;
        }
    }

    //Load variations from the DB
    private void loadVariations(String className) {
        if(!Sylenor.getInstance().getSession().ve_ab){
            return;
        }
            currentViewConversions = new ArrayList<Conversion>();
            currentViewVeVariationModels = new ArrayList<VeVariationModel>();
            // These results replace the empty lists at once; the log line below calls size() on
            // both, so the lookups are expected to return lists rather than null.
            currentViewConversions = DBHelper.getInstance().getAllConversions(className);
            currentViewVeVariationModels = DBHelper.getInstance().getAllVeVariations(className);

        Logger.log(LogLevelType.LogLevelInfo, "Load Variations [class :" +className+" ]"+
                " : [variations : " + currentViewVeVariationModels.size() +
                ",currentConversions : " + currentViewConversions.size() +
                "]");

        // Ids seen during this load, e.g. variations with ids 7, 7 and 9 store two view requests,
        // one for 7 and one for 9.
        ArrayList<Integer> uniqueIds = new ArrayList<Integer>();

        for(int i=0;i<currentViewVeVariationModels.size();i++) {

            VeVariationModel currentVariation = currentViewVeVariationModels.get(i);
            Logger.log(LogLevelType.LogLevelInfo, "Variation["+currentVariation.variationId+"] [position:"+currentVariation.position+",text:"+currentVariation.text+",backgroundColor:"+currentVariation.backgroundColor+",visibility:"+currentVariation.visibility+",backgroundDrawable:"+currentVariation.backgroundDrawable+"]");

            // record one view request per variation id
            if (uniqueIds.indexOf(currentVariation.variationId) < 0) {
                uniqueIds.add(currentVariation.variationId);
                VeRequestModel requestModel = new VeRequestModel();
                requestModel.rt = Request.REQUEST_TYPE_VIEW;
                requestModel.vi = currentVariation.variationId;

                requestModel.ts = String.valueOf(System.currentTimeMillis());
                DBHelper.getInstance().insertVERequestModel(requestModel);
            }
            com.sylenor.visualeditor.model.Message message = new Message();
            // isEmpty is called directly, so each stored variation must carry a non-null colour
            // string.
            if (!currentVariation.backgroundColor.isEmpty()) {
                message.background.color = currentVariation.backgroundColor;
            }
            if (currentVariation.backgroundDrawable != null) {
                byte[] bitmapdata = currentVariation.backgroundDrawable;
                // BitmapFactory returns null for bytes it cannot decode, and that null is then set
                // as the drawable.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);
                message.background.drawableBmp = bitmap;
            }

            message.text = currentVariation.text;
            message.visibility = currentVariation.visibility;
            // Text and visibility are copied unconditionally, unlike the background fields; the
            // position indexes currentViewComponents.
            updateView(currentVariation.position, message, _sylenor.getContext().getResources());
        }

        for(int i=0;i<currentViewConversions.size();i++){
            List<VeRequestModel> userEventModels = new ArrayList<VeRequestModel>();
            Conversion currentConversion = currentViewConversions.get(i);
            // Each linked id yields one request model with a record type derived from the
            // conversion's type, e.g. ids [3, 5] give two models, so one later click inserts two
            // rows.
            if(currentConversion.variationIds!=null && currentConversion.variationIds.size() > 0){ //the conversion is linked to variations
                for(int j=0;j<currentConversion.variationIds.size();j++) {

                    int vi = currentConversion.variationIds.get(j);
                    VeRequestModel requestModel = new VeRequestModel(vi, Helpers.getRecordType(currentConversion.type));
                    userEventModels.add(requestModel);
                }
            }
            // The listener is attached even when no variation ids are linked.
            addConversionListener(currentConversion.position,userEventModels);
        }

        //end loadvariatons
    }


}
