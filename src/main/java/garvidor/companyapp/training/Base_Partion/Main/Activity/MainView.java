/*
 * Defines the callbacks the home page receives, grouped by section: first page, ad, banner, blog,
 * category, free files, shop product, slider, sort configs, special offer, stories, tag, teacher
 * and training. Most sections have five methods: showWait and removeWait around a request,
 * Responce with the parsed answer, onServerFailure with the parsed body of another answer, and
 * onFailure with a message. Ser_Sliders serves four sections and Ser_Trainings two, so the method
 * suffix, not the argument type, tells which section answered.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

/**
 * What MainPresenter reports to the home page: for each section a wait pair, the 200 answer, the
 * other answers and the transport failure; 401 and 409 of any section go to blockUser/blockDevice.
 */
public interface MainView {
    /**
     * Responce without a suffix belongs to the first-page request, and the suffix-less showWait,
     * removeWait, onFailure and onServerFailure below go with it.
     */
    void Responce(Ser_First_Page mObj);
    /**
     * blockDevice and blockUser take no argument and are shared by all sections rather than
     * defined once per section.
     */
    void blockDevice();
    void blockUser();
    void onFailure(String error);
    void onServerFailure(Ser_First_Page mObj);
    void removeWait();
    void showWait();
    void Responce_ad(Ser_Sliders mObj);
    void onFailure_ad(String error);
    void onServerFailure_ad(Ser_Sliders mObj);
    void removeWait_ad();
    void showWait_ad();
    void Responce_banner(Ser_Sliders mObj);
    void onFailure_banner(String error);
    void onServerFailure_banner(Ser_Sliders mObj);
    void removeWait_banner();
    void showWait_banner();
    void Responce_blog(Ser_Blogs mObj);
    void onFailure_blog(String error);
    void onServerFailure_blog(Ser_Blogs mObj);
    void removeWait_blog();
    void showWait_blog();
    void Responce_category(Ser_Category mObj);
    void onFailure_category(String error);
    void onServerFailure_category(Ser_Category mObj);
    void removeWait_category();
    void showWait_category();
    void Responce_free_files(Ser_Trainings_Free mObj);
    void onFailure_free_files(String error);
    void onServerFailure_free_files(Ser_Trainings_Free mObj);
    void removeWait_free_files();
    void showWait_free_files();
    void Responce_shop_product(Ser_Trainings mObj);
    void onFailure_shop_product(String error);
    void onServerFailure_shop_product(Ser_Trainings mObj);
    void removeWait_shop_product();
    void showWait_shop_product();
    void Responce_slider(Ser_Sliders mObj);
    void onFailure_slider(String error);
    void onServerFailure_slider(Ser_Sliders mObj);
    void removeWait_slider();
    void showWait_slider();
    /**
     * SortConfigs has no showWait/removeWait pair, so an implementation gets no wait signal for
     * that request, only its result or failure.
     */
    void Responce_SortConfigs(Ser_SortConfigs mObj);
    void onFailure_SortConfigs(String error);
    void onServerFailure_SortConfigs(Ser_SortConfigs mObj);
    void Responce_special_offer(Ser_Sliders mObj);
    void onFailure_special_offer(String error);
    void onServerFailure_special_offer(Ser_Sliders mObj);
    void removeWait_special_offer();
    void showWait_special_offer();
    void Responce_Stories(Ser_Stories mObj);
    void onFailure_Stories(String error);
    void onServerFailure_Stories(Ser_Stories mObj);
    void removeWait_Stories();
    void showWait_Stories();
    void Responce_tag(Ser_Carets mObj);
    void onFailure_tag(String error);
    void onServerFailure_tag(Ser_Carets mObj);
    void removeWait_tag();
    void showWait_tag();
    void Responce_teacher(Ser_Teacher mObj);
    void onFailure_teacher(String error);
    void onServerFailure_teacher(Ser_Teacher mObj);
    void removeWait_teacher();
    void showWait_teacher();
    /**
     * training and shop_product both carry Ser_Trainings, so an implementation must route them by
     * method, not by type.
     */
    void Responce_training(Ser_Trainings mObj);
    void onFailure_training(String error);
    void onServerFailure_training(Ser_Trainings mObj);
    void removeWait_training();
    void showWait_training();}
