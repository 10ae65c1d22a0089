/*
 * Registers the lunch box menu type, whose factory rebuilds the container from extra data sent
 * along when the menu opens.
 */
package com.raltatix.largestomach.init;

import com.raltatix.largestomach.item.FoodChestMenu;
import com.raltatix.largestomach.item.FoodContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "largestomach");

    public static final RegistryObject<MenuType<FoodChestMenu>> LUNCH_BOX_MENU =
        MENUS.register("lunch_box_menu", () -> IForgeMenuType.create(
            (windowId, inv, data) -> {
                // These three ints must be read in the same order they were written: rows,
                // columns, then the inventory slot that holds the lunch box.
                int rows = data.readInt();
                int columns = data.readInt();
                int lockedSlot = data.readInt();
                // Example: 3 rows by 9 columns gives a 27-slot container.
                int totalSlots = rows * columns;
                FoodContainer container = new FoodContainer(totalSlots);
                // The lunch box is taken from the player's inventory at the sent slot index, and
                // its contents are loaded only when m_41619_ reports false for it.
                ItemStack lunchBox = inv.m_8020_(lockedSlot);
                if (!lunchBox.m_41619_()) {
                    container.loadFromNBT(lunchBox);
                }
                // The factory reads LUNCH_BOX_MENU from its own holder, which works because it
                // runs only when a menu is opened, after registration.
                return new FoodChestMenu(ModMenuTypes.LUNCH_BOX_MENU.get(), windowId, inv, container, rows, columns, lockedSlot);
            }
        ));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
